package util;

/** Null checks for parameters and for values a call must not return null. */
public final class NullChecks {
    /**
     * The message names the parameter that was null.
     */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Throws with the caller's message as given.
     */
    public static void checkNotNullValue(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
