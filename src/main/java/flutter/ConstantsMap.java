/*
 * Constants for one app; it holds only the app's dataCollectionEnabled flag and does not read the
 * plugin argument.
 */
package flutter;

import appcore.AppHandle;

import java.util.HashMap;

import plugins.FirebasePlugin;

/** A plugin's constants for one app. */
public final class ConstantsMap extends HashMap<String, Object> {
    public ConstantsMap(FirebasePlugin plugin, AppHandle app) {
        put("dataCollectionEnabled", app.dataCollectionEnabled());
    }
}
