package source;

/** Dispatches a media source's events for one window and period. */
public final class SourceEventDispatcher {
    /**
     * Window index paired with periodId for dispatched events.
     */
    public final int windowIndex;
    public final PeriodId periodId;

    public SourceEventDispatcher(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
