/*
 * Stamps player events with the elapsed-realtime clock and a period id, then passes each one to
 * every listener in the list, in the order they were added. A DRM session error arrives through
 * the session listener interface. It is sent with flag 1024 and the period id it came with.
 * newEventTime uses the tracker's reading period instead.
 */
package analytics;

import android.os.SystemClock;

import drm.SessionEventListener;

import java.util.ArrayList;
import java.util.List;

import media.Playback;

import source.PeriodId;

/** Collects the player's analytics events and hands them to its listeners. */
public final class DefaultCollector implements SessionEventListener {
    public final Playback player;
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public final List<Listener> listeners = new ArrayList<>();

    public DefaultCollector(Playback player) {
        this.player = player;
    }

    public EventTime newEventTime() {
        // reading starts as null, so events built before the tracker sets it carry no period.
        return new EventTime(SystemClock.elapsedRealtime(), queueTracker.reading);
    }

    @Override
    public void onSessionError(int windowIndex, PeriodId periodId, Exception error) {
        sendEvent(new EventTime(SystemClock.elapsedRealtime(), periodId), 1024, error);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
        // Listeners run synchronously on the caller's thread, and an exception thrown by one stops
        // delivery to the rest.
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventFlag, event);
        }
    }

    /** Hears the collector's events; the caller implements it. */
    public interface Listener {
        void onEvent(EventTime eventTime, int eventFlag, Object event);
    }
}
