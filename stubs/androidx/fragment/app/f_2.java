// Stand-in for the fragment library's special effect (shrunk name), written from its callers.
package androidx.fragment.app;

/** An effect that runs for an operation until it is complete. */
public class f_2 {
    public final OperationHolder c;

    public f_2(r0_2 operation) {
        c = new OperationHolder(operation);
        operation.running.add(this);
    }
}
