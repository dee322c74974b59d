package media;

/** The player as the analytics sees it. */
public interface Playback {
    Timeline getTimeline();

    /**
     * Index into the periods of getTimeline().
     */
    int getCurrentPeriodIndex();
}
