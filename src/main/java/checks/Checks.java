package checks;

import com.google.android.gms.tasks.Task;

/** Argument checks, and the call that a reCAPTCHA token guards, which each caller's subclass writes. */
public abstract class Checks {
    /**
     * Returns the value, so the check can wrap an argument inline.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        // Null and empty fail alike, but a string of spaces passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public abstract Task<?> continueWithToken(String token);
}
