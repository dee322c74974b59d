/*
 * Answers a dynamic Consumer proxy. accept casts its single argument to the referenced class and
 * passes it to the layout callback. equals, hashCode and toString work on the proxy's identity,
 * and any other method throws UnsupportedOperationException.
 */
package layout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.internal.ClassReference;

import layoutinfo.LayoutInfoCallback;

/** Answers a Consumer proxy: each accepted value goes to the callback. */
public final class ConsumerHandler implements InvocationHandler {
    private final ClassReference classReference;
    private final LayoutInfoCallback callback;

    public ConsumerHandler(ClassReference classReference, LayoutInfoCallback callback) {
        this.classReference = classReference;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // The cast throws ClassCastException when the value is not of the referenced
                // class; a null passes through to the callback.
                callback.onLayoutInfo(classReference.getJClass().cast(args[0]));
                return null;
            case "equals":
                // Identity equality matches the identity hash below, so the two stay consistent.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "Consumer@" + Integer.toHexString(System.identityHashCode(proxy));
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
