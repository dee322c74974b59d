package database;

import java.util.List;

/** Hears each query and its arguments; the caller hands it in. */
public interface QueryCallback {
    /**
     * sql is the statement text, and args are passed beside it, not merged into it.
     */
    void onQuery(String sql, List<Object> args);
}
