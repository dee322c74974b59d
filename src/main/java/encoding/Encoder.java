package encoding;

import java.io.IOException;

/** Writes one kind of object. */
public interface Encoder {
    /**
     * Writes through the writer, which may call add again for nested values.
     */
    void encode(Object value, JsonValueWriter writer) throws IOException;
}
