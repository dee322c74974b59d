/*
 * Reads a whole stream as UTF-8 text, and closes a resource while logging an IOException instead
 * of throwing it.
 */
package util;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads and closes streams. */
public final class StreamUtil {
    public static String readFully(InputStream stream) throws IOException {
        // Reads to the end but leaves the stream open, so the caller still closes it.
        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
