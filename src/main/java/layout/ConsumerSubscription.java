/*
 * Holds a reflective remove method together with its component and consumer, and calls that method
 * each time unsubscribe runs.
 */
package layout;

import java.lang.reflect.Method;

/** Removes a consumer from the component it was added to. */
public final class ConsumerSubscription {
    private final Method removeMethod;
    private final Object component, consumer;

    public ConsumerSubscription(Method removeMethod, Object component, Object consumer) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.consumer = consumer;
    }

    public void unsubscribe() throws ReflectiveOperationException {
        // Reflection failures propagate to the caller, including the method's own exception
        // wrapped in an InvocationTargetException.
        removeMethod.invoke(component, consumer);
    }
}
