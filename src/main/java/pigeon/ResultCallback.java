package pigeon;

/** Receives the result of a call; the caller hands it in. */
public interface ResultCallback {
    /**
     * The caller supplies this callback and receives the result through it.
     */
    void success(Object result);

    void error(Throwable error);
}
