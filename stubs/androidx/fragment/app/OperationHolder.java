// Stand-in for the fragment library's holder of an effect's operation, written from its callers.
package androidx.fragment.app;

/** Holds the operation an effect belongs to. */
public final class OperationHolder {
    public final r0_2 a;

    public OperationHolder(r0_2 operation) {
        a = operation;
    }
}
