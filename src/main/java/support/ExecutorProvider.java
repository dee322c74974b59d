/*
 * Hands out one eagerly created instance. Its cached thread pool starts threads on demand and
 * reuses idle ones.
 */
package support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background executor. */
public final class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }
}
