/*
 * Checks three paths through DispatchAdapter. The first reads cached settings from a file in the
 * store's root. The second records an automatic event through an analytics sink. The third
 * persists a non-fatal error through a crash controller. Each test gets a fresh temporary folder,
 * so file counts start at zero.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.os.Bundle;
import app.tasks.DelegatingRunnable;
import crash.*;
import crashevents.*;
import files.FileStore;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import measurement.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import sessions.ReportCoordinator;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cachedSettingsReadOnlyWhenJson() throws Exception {
        DispatchAdapter settings = new DispatchAdapter(new FileStore(folder.getRoot()));
        // Before the settings file exists the read yields null. After valid JSON it yields the
        // parsed object. After unparseable text it yields null again instead of throwing.
        assertNull(settings.readCachedSettings());
        File file = new File(folder.getRoot(), "com.crashlytics.settings.json");
        Files.writeString(file.toPath(), "{\"version\":3}");
        assertEquals(3, settings.readCachedSettings().getInt("version"));
        Files.writeString(file.toPath(), "broken");
        assertNull(settings.readCachedSettings());
    }

    @Test
    public void autoEventLoggedUnlessBundleHoldsBlockedKey() {
        EventLogger logger = new MeasurementService(RuntimeEnvironment.getApplication()).eventLogger;
        DispatchAdapter sink = new DispatchAdapter(new AnalyticsEventSink(new AnalyticsConnector(logger)), 0);
        Bundle blocked = new Bundle();
        blocked.putString("_sid", "1");
        // A bundle holding "_sid" logs nothing. An empty bundle logs one event, whose origin, name
        // and "_r" value are expected to be "clx", "_ae" and 1.
        sink.recordAutoEventOnce(blocked);
        assertTrue(logger.events.isEmpty());
        sink.recordAutoEventOnce(new Bundle());
        EventLogger.Event event = logger.events.get(0);
        assertEquals("clx _ae 1", event.origin + " " + event.name + " " + event.params.getLong("_r"));
    }

    @Test
    public void nonFatalPersistedOnlyInOpenSessionWhileNotCrashing() throws Exception {
        UncaughtHandler handler = new UncaughtHandler();
        CrashController controller = new CrashController(handler, new ReportCoordinator(new FileStore(folder.getRoot())));
        Runnable record = new DelegatingRunnable(new CrashCore(controller), new IllegalStateException("boom"), Map.of("k", "v"), 16);
        // The first run has no session id, and the second runs while the handler is marked as
        // handling, so neither may create anything in the root. Only the third run writes an event
        // file under s1, and it has no all-threads section.
        record.run();
        controller.sessionId = "s1";
        handler.handling.set(true);
        record.run();
        assertEquals(0, folder.getRoot().list().length);
        handler.handling.set(false);
        record.run();
        File[] events = new File(folder.getRoot(), "s1").listFiles();
        JSONObject event = new JSONObject(Files.readString(events[0].toPath()));
        assertEquals("error java.lang.IllegalStateException boom v", event.getString("type") + " " + event.getString("exception")
                + " " + event.getString("message") + " " + event.getJSONObject("keys").getString("k"));
        assertFalse(event.has("threads"));
    }
}
