package source;

/** Hears events of a media source. */
public interface SourceEventListener {
    /**
     * Reports the window and period together with the load data.
     */
    void onFormatChanged(int windowIndex, PeriodId periodId, LoadData data);
}
