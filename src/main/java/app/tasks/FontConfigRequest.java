package app.tasks;

import android.content.Context;

/** Asks for the emoji font config of a context. */
public final class FontConfigRequest {
    public final Context context;

    /**
     * The context is the one whose emoji font config is requested.
     */
    public FontConfigRequest(Context context) {
        this.context = context;
    }
}
