/*
 * Robolectric tests for assorted platform callbacks, each built from real or fake collaborators
 * and run through DelegatingRunnable with a case number. They cover emoji font loading, fragment
 * transition clean-up, selection refresh, byte writes, SQL logging, worker completion, key-up
 * synthesis and WebView request forwarding. Callbacks append to the shared heard list, which
 * starts empty for every test because JUnit makes a fresh instance per test method.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.Rect;
import android.net.Uri;
import android.view.*;
import android.webkit.*;
import android.widget.FrameLayout;
import androidx.fragment.app.*;
import app.bridge.DispatchAdapter;
import core.*;
import database.LoggingDatabase;
import flutter.KeyResponder;
import futures.PendingFuture;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Logger;
import loading.LoadCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import support.FontMetadata;
import webview.*;
import work.*;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();

    /**
     * Case 0 loads the emoji font on a one-thread executor. awaitTermination returns true only
     * after the executor has been shut down and drained, so the assertion requires the load to
     * shut the executor down within five seconds.
     */
    private void load() throws Exception {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new DelegatingRunnable(new FontConfigRequest(context), new LoadCallback() {
            public void onLoaded(FontMetadata metadata) {
                heard.add(new String(metadata.fontData));
            }

            public void onFailed(Throwable error) {
                heard.add(error.getMessage());
            }
        }, executor, 0).run();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void emojiFontLoadedFromProviderElseFails() throws Exception {
        // No font provider is registered yet, so this first load is expected to report the failure
        // message.
        load();
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = "fonts.test";
        // Registers a provider under authority fonts.test for the LOAD_EMOJI_FONT intent, and its
        // content stream "font". With both in place the second load succeeds, and onLoaded records
        // the bytes as text.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), provider);
        shadowOf(context.getContentResolver()).registerInputStream(Uri.parse("content://fonts.test"), new ByteArrayInputStream("font".getBytes()));
        load();
        assertEquals(List.of("EmojiCompat font provider not available on this device.", "font"), heard);
    }

    @Test
    public void fragmentTransitionEndsViewThenEffectAndSetsEpicenter() {
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        container.addView(view);
        // Removing a view while its transition is pending keeps it attached until
        // endViewTransition. Case 1 must end the transition, which detaches the view, and then
        // complete the effect, which the f_2 constructor added to operation.running.
        container.startViewTransition(view);
        container.removeView(view);
        r0_2 operation = new r0_2(new z_2());
        new DelegatingRunnable(container, view, new f_2(operation), 1).run();
        assertNull(view.getParent());
        assertTrue(operation.running.isEmpty());
        // Gives the view a 30 by 20 size. The expected epicenter (0,0,30,20) is the on-screen
        // origin (0,0) plus that width and height, as k0_2.g computes.
        view.layout(5, 7, 35, 27);
        Rect epicenter = new Rect();
        new DelegatingRunnable(new k0_2(), view, epicenter, 3).run();
        assertEquals(new Rect(0, 0, 30, 20), epicenter);
    }

    /**
     * A fake Item with the fixed id 7 and the given descriptor, which may be null.
     */
    private static Item item(Descriptor descriptor) {
        return new Item() {
            public Descriptor getDescriptor() {
                return descriptor;
            }

            public int getId() {
                return 7;
            }
        };
    }

    @Test
    public void selectionCachesDescriptorAndRefreshes() {
        Controller controller = new Controller(new Registry());
        Selection selection = new Selection(controller);
        UpdateSource source = new UpdateSource(new DispatchAdapter(selection, 0));
        // Case 8 with a null descriptor: the selection id is recorded, but nothing is published.
        new DelegatingRunnable(source, "s1", item(null), 8).run();
        assertEquals("s1", selection.selectedId);
        assertTrue(controller.published.isEmpty());
        Descriptor descriptor = new Descriptor();
        // With a descriptor, case 8 is expected to publish it once and leave the controller no
        // longer dirty.
        new DelegatingRunnable(source, "s2", item(descriptor), 8).run();
        assertEquals(List.of(descriptor), controller.published);
        assertFalse(controller.dirty);
    }

    @Test
    public void bytesWrittenAndFailedWriteSwallowed() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DelegatingRunnable(new ByteWriter(out, new StreamOwner(Logger.getLogger("w"))), "hi".getBytes(), null, 9).run();
        assertEquals("hi", out.toString());
        // Writing to a closed nullOutputStream throws IOException. The test passes only if case 9
        // does not let that exception escape run().
        OutputStream closed = OutputStream.nullOutputStream();
        closed.close();
        new DelegatingRunnable(new ByteWriter(closed, new StreamOwner(Logger.getLogger("w"))), "x".getBytes(), null, 9).run();
    }

    @Test
    public void queryAndArgumentsReachCallback() {
        new DelegatingRunnable(new LoggingDatabase((sql, args) -> heard.addAll(List.of(sql, args))), "SELECT ?", List.of(1), 14).run();
        assertEquals(List.of("SELECT ?", List.of(1)), heard);
    }

    /**
     * Case 15 calls the listeners on every completion, but removes the worker only if the map
     * still holds that same wrapper.
     */
    @Test
    public void executedWorkerRemovedOnlyIfStillRegistered() {
        WorkProcessor processor = new WorkProcessor();
        processor.listeners.add((id, reschedule) -> heard.add(id.workSpecId + " " + reschedule));
        WorkerWrapper done = new WorkerWrapper(new WorkSpec("w1"));
        processor.workers.put("w1", done);
        PendingFuture<Boolean> finished = new PendingFuture<>();
        // A normal result of false is reported as "w1 false", and the worker done is removed
        // because it is still registered.
        finished.complete(false);
        new DelegatingRunnable(processor, finished, done, 15).run();
        assertNull(processor.findWorker("w1"));
        WorkerWrapper newer = new WorkerWrapper(new WorkSpec("w1"));
        processor.workers.put("w1", newer);
        PendingFuture<Boolean> failed = new PendingFuture<>();
        // A failed future is reported with reschedule true. The newer wrapper under the same id is
        // a different object, so it stays registered.
        failed.completeExceptionally(new Exception());
        new DelegatingRunnable(processor, failed, done, 15).run();
        assertSame(newer, processor.findWorker("w1"));
        assertEquals(List.of("w1 false", "w1 true"), heard);
    }

    @Test
    public void keyUpSynthesizedAtEventTime() {
        KeyResponder responder = new KeyResponder((down, logical, physical, time) -> heard.addAll(List.of(down, logical, physical, time)));
        // Maps physical key 20 to logical key 10, as if the key were still held down.
        responder.pressedKeys.put(20L, 10L);
        // The KeyEvent has down time 500 and event time 600. The expected synthesized key-up uses
        // 600, the event time, and clears the pressed entry.
        new DelegatingRunnable(responder, new KeyMapping(10, 20), new KeyEvent(500, 600, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0), 17).run();
        assertEquals(List.of(false, 10L, 20L, 600L), heard);
        assertTrue(responder.pressedKeys.isEmpty());
    }

    /**
     * Records ReplyHandler kinds as positive and ReplyCallback kinds as negative, so heard shows
     * which reply type each case built.
     */
    private void forwarded(Object reply) {
        heard.add(reply instanceof ReplyHandler ? ((ReplyHandler) reply).kind : -((ReplyCallback) reply).kind);
    }

    @Test
    public void webRequestsForwardedWithReplyOfEachKind() {
        BridgeApi api = new BridgeApi() {
            public void forwardRequest(Object bridge, WebView view, WebResourceRequest request, Object reply) {
                forwarded(reply);
            }

            public void forwardCertRequest(Object bridge, WebView view, ClientCertRequest request, Object reply) {
                forwarded(reply);
            }
        };
        WebView view = new WebView(context);
        Object[] bridges = {new ClientBridge(api), new LegacyClientBridge(api)};
        for (int kind : new int[] {21, 22, 23, 11}) {
            // kind > 22 || kind < 21 selects the bridge. 21 and 22 use ClientBridge, while 23 and
            // 11 use LegacyClientBridge. The expected values 25 and 28 are handler kinds, and -18
            // and -19 are callback kinds.
            new DelegatingRunnable(bridges[kind > 22 || kind < 21 ? 1 : 0], view, null, kind).run();
        }
        assertEquals(List.of(25, 28, -18, -19), heard);
    }
}
