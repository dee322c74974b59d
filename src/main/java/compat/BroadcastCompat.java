/*
 * Turns on identity sharing in broadcast options, and sends broadcasts with an options bundle and
 * no receiver permission.
 */
package compat;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Broadcasts with options, on SDK 34 and later. */
public final class BroadcastCompat {
    public static BroadcastOptions configure(BroadcastOptions options) {
        // Changes the given options and returns them, so the call can be chained.
        options.setShareIdentityEnabled(true);
        return options;
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
