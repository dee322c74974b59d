package coreplugin;

import appcore.AppOptions;

/** The core plugin: initializes apps for the caller. */
public final class CorePlugin {
    public static OptionsMessage convertOptions(AppOptions options) {
        // Copies the three fields one to one, in the same order.
        return new OptionsMessage(options.apiKey, options.appId, options.projectId);
    }
}
