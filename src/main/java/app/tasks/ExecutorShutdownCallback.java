/*
 * Wraps a font load callback so that the loading executor is shut down once a single result,
 * success or failure, has been delivered.
 */
package app.tasks;

import java.util.concurrent.ThreadPoolExecutor;

import loading.LoadCallback;

import support.FontMetadata;

/** Forwards load results to a delegate and shuts the loading executor down afterwards. */
public final class ExecutorShutdownCallback extends LoadCallback {
    public final ThreadPoolExecutor executor;
    public final LoadCallback delegate;

    public ExecutorShutdownCallback(LoadCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable error) {
        try {
            // The finally block shuts the executor down even when the delegate throws, and that
            // exception still propagates afterwards.
            this.delegate.onFailed(error);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(FontMetadata metadata) {
        try {
            // Shutdown in finally runs after the delegate returns or throws, so the executor is
            // released in both cases.
            this.delegate.onLoaded(metadata);
        } finally {
            this.executor.shutdown();
        }
    }
}
