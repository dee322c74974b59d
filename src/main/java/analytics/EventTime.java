package analytics;

import source.PeriodId;

/** When an event happened, and in which period. */
public final class EventTime {
    /**
     * Milliseconds from SystemClock.elapsedRealtime, as DefaultCollector sets it.
     */
    public final long realtimeMs;
    public final PeriodId periodId;

    public EventTime(long realtimeMs, PeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
