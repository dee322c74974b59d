// Stand-in for the Flutter core plugin's plugin interface.
package io.flutter.plugins.firebase.core;

import appcore.AppHandle;

import com.google.android.gms.tasks.Task;

import java.util.Map;

/** A plugin that supplies constants for each app. */
public interface FlutterFirebasePlugin {
    Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppHandle app);
}
