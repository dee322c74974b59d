package analytics;

import collect.FrozenList;
import collect.ListBuilder;

import java.util.HashMap;
import java.util.Map;

import media.Playback;
import media.Timeline;

import source.PeriodId;

/** Tracks the queue of media periods and which of them are playing, reading and current. */
public final class PeriodQueueTracker {
    /**
     * Starts empty, so findCurrent can only return playing until periods are queued.
     */
    public FrozenList queue = new ListBuilder().build();
    public PeriodId playing, reading, current;
    /**
     * One Period shared by every lookup that is handed it.
     */
    public final Timeline.Period period = new Timeline.Period();
    public final Map<PeriodId, Timeline> timelines = new HashMap<>();

    /** The queued id of the period the player is in now, else playing when the queue is empty and it matches. */
    public static PeriodId findCurrent(Playback player, FrozenList queue, PeriodId playing, Timeline.Period period) {
        Timeline timeline = player.getTimeline();
        // An empty timeline has no current period to match, so the result is null.
        if (timeline.isEmpty()) {
            return null;
        }
        Object uid = timeline.getPeriod(player.getCurrentPeriodIndex(), period).uid;
        for (Object id : queue) {
            if (((PeriodId) id).periodUid.equals(uid)) {
                return (PeriodId) id;
            }
        }
        // A matching queued id wins. Playing is only considered when the queue is empty.
        return queue.isEmpty() && playing != null && playing.periodUid.equals(uid) ? playing : null;
    }

    public void updateTimelines(Timeline timeline) {
        // Rebuilt from scratch, so ids whose period has left the timeline drop out.
        timelines.clear();
        addTimeline(playing, timeline);
        addTimeline(reading, timeline);
        addTimeline(current, timeline);
        for (Object id : queue) {
            addTimeline((PeriodId) id, timeline);
        }
    }

    private void addTimeline(PeriodId id, Timeline timeline) {
        // Null ids are skipped, and so are ids whose period is absent from the timeline.
        if (id != null && timeline.indexOfPeriod(id.periodUid) != -1) {
            timelines.put(id, timeline);
        }
    }
}
