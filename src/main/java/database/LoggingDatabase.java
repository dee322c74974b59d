package database;

/** A database that reports its queries to a callback. */
public final class LoggingDatabase {
    public final QueryCallback queryCallback;

    /**
     * Queries are reported to this callback, which is fixed at construction.
     */
    public LoggingDatabase(QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }
}
