package collect;

/** Copies of lists. */
public final class ListSupport {
    /** A FrozenList cannot change, so the list itself serves as its copy. */
    public static FrozenList copyOf(FrozenList list) {
        // Returns the same instance, so the copy is identical to the original.
        return list;
    }
}
