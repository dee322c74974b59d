/*
 * Records events and user properties in memory. logEvent stamps an event with the owner's clock,
 * and logEventAt uses a given time. Both go through logInternal with both flags set, and
 * logInternal stores its own bundle of the parameters. Both writes are synchronized on this
 * logger.
 */
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Logs events and user properties. They are kept in memory, where the upload to the analytics
 * server would be.
 */
public final class EventLogger extends MeasurementComponent {
    public final List<Event> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public EventLogger(MeasurementHost owner) {
        super(owner);
    }

    public void logEvent(String origin, String name, Bundle params) {
        // Casts the owner to MeasurementService, so an owner of any other type throws
        // ClassCastException here.
        logEventAt(origin, name, params, ((MeasurementService) owner).clock.millis());
    }

    public void logEventAt(String origin, String name, Bundle params, long timestamp) {
        logInternal(origin, name, params, true, true, timestamp);
    }

    public synchronized void logInternal(String origin, String name, Bundle params, boolean firstFlag, boolean secondFlag, long timestamp) {
        // A null bundle becomes an empty one, and any other bundle is copied, so later puts on the
        // caller's bundle do not change the stored event.
        events.add(new Event(origin, name, params == null ? new Bundle() : new Bundle(params), timestamp, firstFlag, secondFlag));
    }

    public synchronized void setUserProperty(long timestamp, Object value, String origin, String name) {
        // Only the name and value are stored, and a repeated name replaces the earlier value; the
        // timestamp and origin are not kept.
        userProperties.put(name, value);
    }

    /** One logged event. */
    public static final class Event {
        public final String origin, name;
        public final Bundle params;
        public final long timestamp;
        public final boolean firstFlag, secondFlag;

        Event(String origin, String name, Bundle params, long timestamp, boolean firstFlag, boolean secondFlag) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestamp = timestamp;
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
        }
    }
}
