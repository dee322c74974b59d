package support;

/** Refers to a listener for a deferred call. */
public final class ListenerRef {
    public final Object listener;

    /**
     * Kept until the deferred call happens.
     */
    public ListenerRef(Object listener) {
        this.listener = listener;
    }
}
