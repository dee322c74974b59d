package measurement;

import android.os.SystemClock;

/** Tracks engagement time within a session. */
public final class SessionTracker {
    /**
     * elapsedRealtime is monotonic, so changes to the wall clock do not move it.
     */
    private long engagementStart = SystemClock.elapsedRealtime();

    public void reset() {
        engagementStart = SystemClock.elapsedRealtime();
    }
}
