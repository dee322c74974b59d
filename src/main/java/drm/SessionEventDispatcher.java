package drm;

import source.PeriodId;

/** Dispatches DRM session events for one window and period. */
public final class SessionEventDispatcher {
    public final int windowIndex;
    public final PeriodId periodId;

    /**
     * Fixed to one window and one period for every event it sends.
     */
    public SessionEventDispatcher(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
