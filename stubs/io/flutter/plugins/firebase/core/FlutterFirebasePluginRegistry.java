// Stand-in for the Flutter core plugin's registry of plugins.
package io.flutter.plugins.firebase.core;

import appcore.AppHandle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The registered plugins, by channel name. */
public final class FlutterFirebasePluginRegistry {
    private static final Map<String, FlutterFirebasePlugin> plugins = new ConcurrentHashMap<>();

    public static void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
        plugins.put(channelName, plugin);
    }

    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppHandle app) {
        TaskCompletionSource<Map<String, Object>> completion = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Map<String, Object> constants = new HashMap<>();
                for (Map.Entry<String, FlutterFirebasePlugin> entry : plugins.entrySet()) {
                    constants.put(entry.getKey(), Tasks.await(entry.getValue().getPluginConstantsForFirebaseApp(app)));
                }
                completion.setResult(constants);
            } catch (Exception e) {
                completion.setException(e);
            }
        }).start();
        return completion.getTask();
    }
}
