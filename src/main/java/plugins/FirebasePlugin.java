/*
 * Returns a task at once and leaves the work to the shared cached thread pool.
 */
package plugins;

import app.tasks.DelegatingRunnable;

import appcore.AppHandle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.Map;

import support.ExecutorProvider;

/** A plugin whose constants are computed for each app on the shared executor. */
public final class FirebasePlugin implements FlutterFirebasePlugin {
    @Override
    public Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppHandle app) {
        TaskCompletionSource<Map<String, Object>> completion = new TaskCompletionSource<>();
        // The runnable, with kind 20, gets this plugin, completion and app. Here it is the only
        // code that can finish the returned task.
        ExecutorProvider.getInstance().executor.execute(new DelegatingRunnable(this, completion, app, 20));
        return completion.getTask();
    }
}
