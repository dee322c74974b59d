package drm;

import source.PeriodId;

/** Hears events of DRM sessions. */
public interface SessionEventListener {
    /**
     * DefaultCollector stamps the error with this periodId, not with the reading period.
     */
    void onSessionError(int windowIndex, PeriodId periodId, Exception error);
}
