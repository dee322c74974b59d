/*
 * Looks up the content providers that answer the emoji font intent and builds a config around the
 * authority of the first one.
 */
package support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.tasks.FontConfig;
import app.tasks.FontLoader;

import java.util.List;

/** Finds the device's emoji font provider. */
public final class FontConfigs {
    public static FontConfig create(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        // With no provider the result is null, so callers must handle a missing config.
        if (providers.isEmpty()) {
            return null;
        }
        return new FontConfig(new FontLoader(context, providers.get(0).providerInfo.authority));
    }
}
