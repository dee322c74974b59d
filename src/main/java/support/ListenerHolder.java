package support;

/** Holds a listener for a deferred call. */
public final class ListenerHolder {
    /**
     * Kept until the deferred call happens.
     */
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
