/*
 * On refresh, copies the registry's cached descriptors into the published list, only while dirty
 * is set, then clears the flag.
 */
package core;

import java.util.ArrayList;
import java.util.List;

/** Publishes the registry's descriptors when they changed. */
public final class Controller {
    public final Registry registry;
    public boolean dirty;
    public final List<Descriptor> published = new ArrayList<>();

    public Controller(Registry registry) {
        this.registry = registry;
    }

    public void refresh() {
        if (dirty) {
            published.clear();
            // Copies in the cache's insertion order, because the cache is a LinkedHashMap.
            published.addAll(registry.cache.entries.values());
            dirty = false;
        }
    }
}
