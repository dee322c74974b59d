package core;

import java.io.OutputStream;

/** Writes bytes to a stream for its owner. */
public final class ByteWriter {
    public final OutputStream stream;
    public final StreamOwner owner;

    /**
     * The owner records whether the stream is closed; the writer only holds both.
     */
    public ByteWriter(OutputStream stream, StreamOwner owner) {
        this.stream = stream;
        this.owner = owner;
    }
}
