/*
 * Streams values into JSON through an Android JsonWriter and picks a branch by type. Nulls,
 * strings, numbers and booleans are written directly. Maps, collections and arrays recurse into
 * their elements. Any other object goes to an encoder looked up by its exact class: object
 * encoders first, wrapped in braces, then value encoders, then the fallback. Encoders write back
 * through this same writer, so nesting follows the call stack. Call finish to flush.
 */
package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Writes values as JSON; objects of other classes go to the encoders. */
public final class JsonValueWriter {
    public final JsonWriter output;
    private final Map<Class<?>, Encoder> objectEncoders, valueEncoders;
    private final Encoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders, Encoder fallbackEncoder, boolean ignoreNullValues) {
        output = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonValueWriter add(Object value) throws IOException {
        if (value == null) {
            output.nullValue();
        } else if (value instanceof String) {
            output.value((String) value);
        } else if (value instanceof Number) {
            output.value((Number) value);
        } else if (value instanceof Boolean) {
            output.value((Boolean) value);
        } else if (value instanceof Map) {
            output.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys pass through String.valueOf, so an Integer key 1 is written as "1" and a
                // null key as "null".
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            output.endObject();
        } else if (value instanceof Collection) {
            output.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            output.endArray();
        } else if (value.getClass().isArray()) {
            output.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                add(Array.get(value, i));
            }
            output.endArray();
        } else if (objectEncoders.containsKey(value.getClass())) {
            // Braces are opened here, so an object encoder writes only name and value pairs
            // through add(name, value).
            output.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            output.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            fallbackEncoder.encode(value, this);
        }
        return this;
    }

    public JsonValueWriter add(String name, Object value) throws IOException {
        // With ignoreNullValues a null field is dropped, name and all; nulls inside arrays still
        // go through add(value) and are written.
        if (value == null && ignoreNullValues) {
            return this;
        }
        output.name(name);
        return add(value);
    }

    public void finish() throws IOException {
        output.flush();
    }
}
