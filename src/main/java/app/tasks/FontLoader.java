/*
 * Reads the whole content of a content provider URI, built from the authority, on an executor the
 * caller sets. The bytes are reported as font metadata through the callback.
 */
package app.tasks;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.ThreadPoolExecutor;

import loading.LoadCallback;

import support.FontMetadata;

/** Loads the font of a content provider on the executor it is given. */
public final class FontLoader {
    public final Object lock = new Object();
    /**
     * Has to be set before load is called, or the execute call throws.
     */
    public ThreadPoolExecutor executor;
    private final Context context;
    private final String authority;

    public FontLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public void load(LoadCallback callback) {
        // The lock covers only the hand-off to the executor; the read runs later on an executor
        // thread, outside it.
        synchronized (lock) {
            executor.execute(() -> {
                byte[] data;
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://" + authority))) {
                    data = in.readAllBytes();
                } catch (Throwable error) {
                    callback.onFailed(error);
                    return;
                }
                // This call sits outside the try, so an exception thrown by onLoaded is not
                // reported through onFailed.
                callback.onLoaded(new FontMetadata(data));
            });
        }
    }
}
