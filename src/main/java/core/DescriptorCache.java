package core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Descriptors by item id. */
public final class DescriptorCache {
    /**
     * A linked map, so iteration keeps insertion order for Controller.refresh.
     */
    public final Map<Integer, Descriptor> entries = new LinkedHashMap<>();
}
