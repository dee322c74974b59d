/*
 * Serializes one throwable into a JSON object with its thread, type, time and custom keys, and
 * optionally adds the stack of every live thread. It writes the object as a new file in a folder
 * named by the session id under the store's root. I/O and JSON errors are logged and dropped, so
 * callers never see them.
 */
package sessions;

import android.util.Log;

import files.FileStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import reports.EventMetadata;

/** Writes each event as one JSON file in its session's folder. */
public final class ReportCoordinator {
    public final FileStore store;

    public ReportCoordinator(FileStore store) {
        this.store = store;
    }

    public void persistEvent(Throwable throwable, Thread thread, String type, EventMetadata metadata, boolean includeAllThreads) {
        try {
            // throwable, thread and metadata must be non-null, because a NullPointerException is
            // not caught here. A null message leaves out the "message" key, since put with a null
            // value removes the name.
            JSONObject event = new JSONObject()
                    .put("type", type)
                    .put("timestamp", metadata.timestamp)
                    .put("thread", thread.getName())
                    .put("exception", throwable.getClass().getName())
                    .put("message", throwable.getMessage())
                    .put("stackTrace", Log.getStackTraceString(throwable))
                    .put("keys", new JSONObject(metadata.keys));
            if (includeAllThreads) {
                JSONObject threads = new JSONObject();
                for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                    threads.put(entry.getKey().getName(), Arrays.toString(entry.getValue()));
                }
                event.put("threads", threads);
            }
            File dir = new File(store.rootDir, metadata.sessionId);
            dir.mkdirs();
            // createTempFile picks a fresh name, so events of one session never overwrite each
            // other.
            try (Writer writer = new FileWriter(File.createTempFile("event", ".json", dir))) {
                writer.write(event.toString());
            }
        } catch (IOException | JSONException e) {
            Log.e("FirebaseCrashlytics", "Could not persist event.", e);
        }
    }
}
