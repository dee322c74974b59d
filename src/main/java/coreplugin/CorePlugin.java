package coreplugin;

import appcore.AppOptions;

import java.util.HashMap;

/** The core plugin: initializes apps for the caller. */
public final class CorePlugin {
    public static final HashMap registry = new HashMap();

    public static OptionsMessage convertOptions(AppOptions options) {
        return new OptionsMessage(options.apiKey, options.appId, options.projectId);
    }
}
