// Stand-in for the fragment library's transition implementation (shrunk name), written from its callers.
package androidx.fragment.app;

/** A transition implementation. */
public class i0_2 {
}
