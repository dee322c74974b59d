package reports;

import java.util.Map;

/** The session, time and custom keys of one event. */
public final class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    /**
     * Raw map; ReportCoordinator wraps it in a JSONObject.
     */
    public final Map keys;

    public EventMetadata(String sessionId, long timestamp, Map keys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.keys = keys;
    }
}
