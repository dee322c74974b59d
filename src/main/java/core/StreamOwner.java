package core;

import java.util.logging.Logger;

/** Owns a ByteWriter's stream: whether it is closed, and the logger it reports to. */
public final class StreamOwner {
    /**
     * Starts false until the stream is marked closed.
     */
    public boolean closed;
    public final Logger logger;

    public StreamOwner(Logger logger) {
        this.logger = logger;
    }
}
