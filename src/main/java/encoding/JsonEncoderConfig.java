/*
 * Bundles the same settings that the JsonValueWriter constructor takes: object and value encoder
 * maps keyed by class, a fallback encoder, and whether null fields are skipped.
 */
package encoding;

import java.util.Map;

/** The encoders of a JSON encoding, by class. */
public final class JsonEncoderConfig {
    public final Map<Class<?>, Encoder> objectEncoders, valueEncoders;
    public final Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders, Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
