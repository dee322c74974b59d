package errors;

import java.util.concurrent.ExecutionException;

import pigeon.PluginError;

/** Errors sent to the caller. */
public final class ErrorFactory {
    public static PluginError noCurrentUser() {
        return new PluginError("NO_CURRENT_USER", "No user is signed in.");
    }

    /** Tasks.await wraps the failure in an ExecutionException, so its cause is reported. */
    public static PluginError fromException(Exception e) {
        // Other exceptions, and an ExecutionException with no cause, are reported as they are.
        Throwable cause = e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
        // The message may be null.
        return new PluginError("UNKNOWN", cause.getMessage());
    }
}
