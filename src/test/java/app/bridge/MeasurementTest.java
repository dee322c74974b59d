/*
 * Drives the measurement components through DispatchAdapter against one service built on the
 * Robolectric application, and reads results back from the event logger and the prefs. Session
 * work runs on the shared executor and the test waits for it. Relay work needs the main looper
 * idled before its events show up.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.*;
import java.util.EnumMap;
import java.util.stream.Collectors;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import support.ExecutorProvider;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final MeasurementService service = new MeasurementService(context);

    /**
     * Lists logged events as "origin name" pairs in logging order, so one string comparison checks
     * both content and order.
     */
    private String logged() {
        return service.eventLogger.events.stream().map(e -> e.origin + " " + e.name).collect(Collectors.joining(","));
    }

    private static void offMain(Runnable job) throws Exception {
        // get blocks until the job ends, so assertions see its effects. It rethrows any failure
        // wrapped in ExecutionException.
        ExecutorProvider.getInstance().executor.submit(job).get();
    }

    @Test
    public void sessionStartsWhenExpired() throws Exception {
        DispatchAdapter sessions = new DispatchAdapter(service.sessionManager, 0);
        service.prefs.firstReferrer.set("ref");
        offMain(() -> sessions.startSession(5_000_000L));
        assertEquals(5000L, service.eventLogger.userProperties.get("_sid"));
        assertEquals("auto _s,auto _ssr", logged());
        // 60,000 ms later the session is still live: the last active time moves to 5,060,000 and
        // no event is added.
        offMain(() -> sessions.handleSessionState(5_060_000L, true));
        assertEquals(5_060_000L, (long) service.prefs.lastActiveTime.get());
        assertEquals(2, service.eventLogger.events.size());
        // 7,000,000 is 1,940,000 ms after the last active time, which is past the 30 minute
        // timeout, so a new session id of 7000 is expected.
        offMain(() -> sessions.handleSessionState(7_000_000L, true));
        assertEquals(7000L, service.eventLogger.userProperties.get("_sid"));
        offMain(sessions::checkAppInForeground);
        assertEquals(6, service.eventLogger.events.size());
        // Called directly on the test thread instead of through offMain, startSession is expected
        // to throw.
        assertThrows(IllegalStateException.class, () -> sessions.startSession(1L));
    }

    @Test
    public void deepLinkStoredLoggedAndBroadcast() {
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://promo")), new ResolveInfo());
        DispatchAdapter adapter = new DispatchAdapter(service, 0);
        byte[] body = "{\"deeplink\":\"app://promo\",\"gclid\":\"g1\",\"timestamp\":2.5}".getBytes();
        // A 500 status leaves the retrieved flag unset. A 200 with an unparseable body sets the
        // flag but logs nothing. Only a 200 with valid JSON logs "_cmp", stores the link in its
        // own prefs file and broadcasts it.
        adapter.handleDeepLinkResponse("u", 500, null, body, null);
        assertFalse(service.prefs.deepLinkRetrieved.get());
        adapter.handleDeepLinkResponse("u", 200, null, "not json".getBytes(), null);
        assertTrue(service.prefs.deepLinkRetrieved.get());
        assertEquals("", logged());
        adapter.handleDeepLinkResponse("u", 200, null, body, null);
        Bundle params = service.eventLogger.events.get(0).params;
        assertEquals("auto _cmp g1 ddp", logged() + " " + params.getString("gclid") + " " + params.getString("_cis"));
        assertEquals("app://promo", context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).getString("deeplink", null));
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION", shadowOf(context).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void logEventOnClientAndRelay() {
        DispatchAdapter client = new DispatchAdapter(service.eventLogger, 12);
        // An empty app id with a bundle passes, while a named app with a null bundle is expected
        // to throw.
        client.logEvent("", "any", new Bundle());
        assertThrows(IllegalStateException.class, () -> client.logEvent("app", "any", null));
        DispatchAdapter relay = new DispatchAdapter(new EventRelay(service, new Handler(Looper.getMainLooper())), 0);
        relay.logEvent("", "lost", null);
        relay.logEvent("app1", "purchase", new Bundle());
        // Runs what was posted to the main looper, so the relay's events reach the logger.
        // Afterwards only the two listed events exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("auto _err,app1 purchase", logged());
    }

    @Test
    public void consentEncodesOneCodePerType() {
        EnumMap<ConsentType, ConsentSource> map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.AD_STORAGE, ConsentSource.TCF);
        DispatchAdapter consent = new DispatchAdapter(map);
        // The map is cleared after the adapter is built, yet the expected string is unchanged, so
        // the adapter must not depend on later changes to the map.
        map.clear();
        consent.setConsentFromCode(ConsentType.AD_USER_DATA, -10);
        consent.setConsentFromCode(ConsentType.AD_PERSONALIZATION, 7);
        assertEquals("1t-m-", consent.toString());
        DispatchAdapter fresh = new DispatchAdapter(9);
        fresh.setConsent(ConsentType.AD_STORAGE, ConsentSource.API);
        assertEquals("1a---", fresh.toString());
    }
}
