/*
 * Robolectric tests for the player's analytics plumbing, driven through DelegatingRunnable with a
 * case number. They cover updating the collector's period queue tracker, reporting DRM errors and
 * format changes to analytics listeners, and passing window index and period through source and
 * session dispatchers. The instance initializer registers one listener that appends flag, period
 * id and event, three entries per event, so event n's payload is at index 3n+2.
 */
package app.tasks;

import static org.junit.Assert.*;

import analytics.*;
import android.util.Pair;
import collect.ListBuilder;
import drm.*;
import java.util.*;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.*;
import source.*;
import support.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final PlayerCore player = new PlayerCore(new Timeline("a", "b"), 1);
    private final PeriodId a = new PeriodId("a"), b = new PeriodId("b");
    private final List<Object> events = new ArrayList<>();

    {
        player.analytics.listeners.add((time, flag, event) -> events.addAll(Arrays.asList(flag, time.periodId, event)));
    }

    @Test
    public void queueUpdateTracksPlayingReadingAndCurrent() {
        DefaultCollector collector = player.analytics;
        // Case 4 with queue [a, b] and current b: the tracker is expected to play the first entry,
        // read the last and take b as current, with a timeline for each period.
        new DelegatingRunnable(new QueueUpdater(collector), new ListBuilder().add(a).add(b), b, 4).run();
        PeriodQueueTracker tracker = collector.queueTracker;
        assertEquals(List.of(a, b), tracker.queue);
        assertEquals(List.of(a, b, b), List.of(tracker.playing, tracker.reading, tracker.current));
        assertEquals(Set.of(a, b), tracker.timelines.keySet());
        tracker.current = null;
        // With an empty queue and a null current, playing and reading keep their earlier values,
        // and current stays null.
        new DelegatingRunnable(new QueueUpdater(collector), new ListBuilder(), null, 4).run();
        assertEquals(List.of(a, b), List.of(tracker.playing, tracker.reading));
        assertNull(tracker.current);
    }

    @Test
    public void drmErrorSentByHostCollector() {
        Exception error = new Exception();
        // Pair(0, a) gives window 0 and period a. The error is expected as event 1024 for period
        // a.
        new DelegatingRunnable(new ListenerHolder(player), Pair.create(0, a), error, 5).run();
        assertEquals(List.of(1024, a, error), events);
    }

    @Test
    public void formatEventsForAudioAndVideo() {
        TrackFormat audio = new TrackFormat(), video = new TrackFormat();
        ComponentListener listener = new ComponentListener(player);
        // Case 6 through ListenerRef reports audio as 1009 with kind 1. Case 13 through
        // ListenerHolder reports video as 1017 with kind 0 and makes video the player's current
        // format.
        new DelegatingRunnable(new ListenerRef(listener), audio, new ReuseEvaluation(), 6).run();
        new DelegatingRunnable(new ListenerHolder(listener), video, new ReuseEvaluation(), 13).run();
        FormatEvent first = (FormatEvent) events.get(2), second = (FormatEvent) events.get(5);
        assertEquals(List.of(1009, 1017, audio, video, 1, 0), List.of(events.get(0), events.get(3), first.format, second.format, first.kind, second.kind));
        assertSame(video, player.currentFormat);
    }

    @Test
    public void dispatchersPassWindowAndPeriod() {
        List<Object> heard = new ArrayList<>();
        LoadData data = new LoadData();
        Exception error = new Exception();
        // Case 10 passes window 2, period a and the load data. Case 7 passes window 4, period b
        // and the error, in that order.
        new DelegatingRunnable(new SourceEventDispatcher(2, a), (SourceEventListener) (w, p, d) -> heard.addAll(List.of(w, p, d)), data, 10).run();
        new DelegatingRunnable(new SessionEventDispatcher(4, b), (SessionEventListener) (w, p, e) -> heard.addAll(List.of(w, p, e)), error, 7).run();
        assertEquals(List.of(2, a, data, 4, b, error), heard);
    }
}
