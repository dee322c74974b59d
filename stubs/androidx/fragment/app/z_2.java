// Stand-in for the fragment library's Fragment (shrunk name), written from its callers.
package androidx.fragment.app;

/** A fragment. */
public class z_2 {
}
