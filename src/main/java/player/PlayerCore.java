/*
 * Gives analytics a fixed timeline and period index, and holds the current track format.
 */
package player;

import analytics.DefaultCollector;

import media.Playback;
import media.Timeline;
import media.TrackFormat;

/** The player: its timeline, the period it is in, and its current format. */
public class PlayerCore extends PlayerHost implements Playback {
    private final Timeline timeline;
    private final int currentPeriodIndex;
    public TrackFormat currentFormat;

    public PlayerCore(Timeline timeline, int currentPeriodIndex) {
        this.timeline = timeline;
        this.currentPeriodIndex = currentPeriodIndex;
        // Assigned last, so the collector already finds timeline and period index set. It receives
        // this before the constructor returns.
        analytics = new DefaultCollector(this);
    }

    @Override
    public Timeline getTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return currentPeriodIndex;
    }
}
