package core;

/** Owns a ByteWriter's stream: whether it is closed, and the logger it reports to. */
public final class StreamOwner {
    public boolean closed;
    public final Object logger;

    public StreamOwner(Object logger) {
        this.logger = logger;
    }
}
