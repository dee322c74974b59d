// Stand-in for the Kotlin runtime's class reference (shrunk name), written from its callers.
package kotlin.jvm.internal;

/** A reference to a class. */
public final class e_2 {
    public final Class<?> a;

    public e_2(Class<?> a) {
        this.a = a;
    }
}
