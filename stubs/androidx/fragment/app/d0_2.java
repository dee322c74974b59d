// Stand-in for the fragment library's transition helper (shrunk name), written from its callers.
package androidx.fragment.app;

/** Holds the transition implementation in use. */
public final class d0_2 {
    public static final i0_2 a = new k0_2();
}
