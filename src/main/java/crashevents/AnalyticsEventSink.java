package crashevents;

/** Sends crash-reporting events to analytics through its connector. */
public final class AnalyticsEventSink {
    public final AnalyticsConnector connector;

    /**
     * Events go only through the connector given here.
     */
    public AnalyticsEventSink(AnalyticsConnector connector) {
        this.connector = connector;
    }
}
