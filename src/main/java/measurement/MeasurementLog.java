/*
 * Gives four log writers, one for each Android priority, and all of them print under the tag FA.
 * The value helpers add their values after a colon, separated by commas.
 */
package measurement;

import android.util.Log;

/** The measurement log, one writer for each level. */
public final class MeasurementLog {
    public final Level info = new Level(Log.INFO);
    public final Level debug = new Level(Log.DEBUG);
    public final Level error = new Level(Log.ERROR);
    public final Level warning = new Level(Log.WARN);

    /** Writes messages, with their values, at one level. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            // For example, logValue(3, "Count") prints "Count: 3"; because values go through
            // string concatenation, a null prints as null.
            log(message + ": " + value);
        }

        public void logTwoValues(String message, Object a, Object b) {
            log(message + ": " + a + ", " + b);
        }

        public void logThreeValues(String message, Object a, Object b, Object c) {
            log(message + ": " + a + ", " + b + ", " + c);
        }
    }
}
