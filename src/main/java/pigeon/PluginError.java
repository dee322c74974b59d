package pigeon;

/** An error sent to the caller, with its code. */
public final class PluginError extends RuntimeException {
    /**
     * Sent to the caller along with the message.
     */
    public final String code;

    public PluginError(String code, String message) {
        super(message);
        this.code = code;
    }
}
