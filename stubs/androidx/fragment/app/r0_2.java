// Stand-in for the fragment library's special-effects operation (shrunk name), written from its callers.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

/** An operation on a fragment, with the effects still running for it. */
public class r0_2 {
    public final z_2 c;
    public final Set<f_2> running = new HashSet<>();

    public r0_2(z_2 fragment) {
        c = fragment;
    }

    public void c(f_2 effect) {
        running.remove(effect);
    }
}
