/*
 * Turns the remaining bytes of a buffer into one JSON value, and returns null for a null buffer.
 */
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONTokener;

/** Decodes messages that are UTF-8 JSON text. */
public final class MessageCodec {
    public static Object decodeMessage(ByteBuffer buffer) throws JSONException {
        if (buffer == null) {
            return null;
        }
        // Consumes from position to limit, so afterwards the buffer has nothing remaining.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
    }
}
