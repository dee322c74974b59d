// Stand-in for the fragment library's transition effect (shrunk name), written from its callers.
package androidx.fragment.app;

import collections.ElementMap;

/** A transition between fragments, with its shared elements. */
public class m_2 {
    public final ElementMap n = new ElementMap();
}
