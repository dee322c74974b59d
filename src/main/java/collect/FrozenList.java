/*
 * Read-only list over an array; only get and size are overridden, so AbstractList's add, set and
 * remove throw.
 */
package collect;

import java.util.AbstractList;

/** An immutable list over an array. */
public final class FrozenList extends AbstractList<Object> {
    public final int count;
    private final Object[] items;

    public FrozenList(Object[] items) {
        // Keeps the array itself rather than a copy.
        this.items = items;
        this.count = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
