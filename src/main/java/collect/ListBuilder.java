/*
 * Collects items in insertion order. Each build copies them into a new array, so later adds leave
 * lists already built unchanged.
 */
package collect;

import java.util.ArrayList;

/** Collects items for a FrozenList. */
public final class ListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FrozenList build() {
        return new FrozenList(items.toArray());
    }
}
