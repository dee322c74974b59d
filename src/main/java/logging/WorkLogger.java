/*
 * One shared logger that writes debug messages to the Android log under the caller's tag.
 */
package logging;

import android.util.Log;

/** The log of background work. */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
