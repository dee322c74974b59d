/*
 * Runs one of many small deferred actions, picked by the integer kind given at construction, on up
 * to three untyped operands that run() casts to the types that action expects. A caller stores the
 * receiver and its arguments in target, argument and extra, and run() dispatches through a switch
 * whose cases each read the operands, call into the owning component and return. Kind 0 starts
 * loading a font configuration and leaves shutting the executor down to ExecutorShutdownCallback.
 * Kind 15 settles a finished work item, and other kinds forward player events, web view requests,
 * crash reports or plugin results. Operands of the wrong type for a kind throw ClassCastException
 * only when run() executes, not at construction.
 */
package app.tasks;

import android.graphics.Rect;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.r0_2;

import analytics.DefaultCollector;
import analytics.EventTime;
import analytics.FormatEvent;
import analytics.PeriodQueueTracker;

import appcore.AppHandle;

import auth.AuthUser;

import authimpl.StoredUser;

import collect.FrozenList;
import collect.ListBuilder;
import collect.ListSupport;

import collections.ElementMap;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import convert.ResultMapper;
import convert.WorkIds;

import core.ByteWriter;
import core.Controller;
import core.Descriptor;
import core.DescriptorCache;
import core.Item;
import core.Registry;
import core.Selection;
import core.UpdateSource;
import core.UserLookup;

import coreplugin.CorePlugin;
import coreplugin.InitResponse;
import coreplugin.OptionsMessage;

import crash.CrashController;
import crash.CrashCore;
import crash.UncaughtHandler;

import database.LoggingDatabase;

import drm.SessionEventDispatcher;
import drm.SessionEventListener;

import errors.ErrorFactory;

import flutter.ConstantsMap;
import flutter.KeyResponder;

import futures.PendingFuture;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import loading.LoadCallback;

import logging.WorkLogger;

import media.Playback;
import media.TrackFormat;

import pigeon.AppRef;
import pigeon.PluginError;
import pigeon.ResultCallback;

import player.ComponentListener;
import player.PlayerCore;
import player.PlayerHost;
import player.QueueUpdater;
import player.ReuseEvaluation;

import plugins.FirebasePlugin;

import reports.EventMetadata;

import sessions.ReportCoordinator;

import source.LoadData;
import source.PeriodId;
import source.SourceEventDispatcher;
import source.SourceEventListener;

import support.FontConfigs;
import support.ListenerHolder;
import support.ListenerRef;
import support.WorkId;

import util.NullChecks;

import video.FrameDispatcher;
import video.FrameListener;
import video.VideoListener;

import webview.ClientBridge;
import webview.LegacyClientBridge;
import webview.ReplyCallback;
import webview.ReplyHandler;

import work.ExecutionListener;
import work.WorkProcessor;
import work.WorkerWrapper;

public final class DelegatingRunnable implements Runnable {
    /**
     * Selects the case in run(). Any value with no case of its own, including 11, falls through to
     * the default legacy certificate forwarding.
     */
    public final int kind;

    /**
     * The operands of the chosen action, typed only as Object. Their meaning and required type
     * depend entirely on kind, and extra is unused by some kinds, such as 9 and 12.
     */
    public final Object target, argument, extra;

    public DelegatingRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 0: target is the font request, argument the callback and extra the executor the loader
     * will run on.
     */
    private void initFontProvider() {
        FontConfigRequest request = (FontConfigRequest) target;
        LoadCallback callback = (LoadCallback) argument;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) extra;
        // getClass() throws NullPointerException here when the request is null, before any work
        // starts.
        request.getClass();
        try {
            FontConfig config = FontConfigs.create(request.context);
            if (config != null) {
                FontLoader loader = config.loader;
                // The executor is installed under the loader's own lock, so it is in place before
                // load() is called on the next step.
                synchronized (loader.lock) {
                    loader.executor = executor;
                }
                // On success, the wrapper shuts the executor down after the delegate callback
                // runs, so this path does not shut it down itself.
                config.loader.load(new ExecutorShutdownCallback(callback, executor));
                return;
            }
            // A null configuration is turned into an exception so that the catch block below
            // reports it through the same failure path.
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable error) {
            // Any throwable, including one thrown synchronously by load(), reaches the callback
            // once, and the executor is shut down here because no wrapper will do it.
            callback.onFailed(error);
            executor.shutdown();
        }
    }

    public final void run() {
        // Used only by kind 15: it stays true unless the future completes normally with false.
        boolean reschedule = true;
        // kind selects the deferred action; target, argument and extra are its operands
        switch (this.kind) {
            case 3: {
                k0_2 impl = (k0_2) target;
                View view = (View) argument;
                Rect epicenterRect = (Rect) extra;
                // Fails fast if impl or the epicenter rectangle is null, before delegating with
                // the view and rectangle.
                NullChecks.checkParameterNotNull(impl, "$impl");
                NullChecks.checkParameterNotNull(epicenterRect, "$lastInEpicenterRect");
                k0_2.g(view, epicenterRect);
                return;
            }
            case 15: {
                WorkProcessor processor = (WorkProcessor) target;
                Future future = (PendingFuture) argument;
                WorkerWrapper wrapper = (WorkerWrapper) extra;
                processor.getClass();
                try {
                    // An interrupted or failed future leaves reschedule at true, so listeners are
                    // told to retry rather than being told the work is done.
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                synchronized (processor.lock) {
                    WorkId id = WorkIds.idOf(wrapper.workSpec);
                    String workSpecId = id.workSpecId;
                    // The worker is removed only if the map still holds this exact wrapper, so a
                    // newer wrapper registered under the same id is left in place.
                    if (processor.findWorker(workSpecId) == wrapper) {
                        processor.removeWorker(workSpecId);
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    // Listeners are notified while processor.lock is still held, so they see the
                    // removal and the reschedule flag together.
                    for (ExecutionListener listener : processor.listeners) {
                        listener.onExecuted(id, reschedule);
                    }
                }
                return;
            }
            case 14: {
                LoggingDatabase database = (LoggingDatabase) target;
                String sql = (String) argument;
                List inputArguments = (List) extra;
                NullChecks.checkParameterNotNull(database, "this$0");
                NullChecks.checkParameterNotNull(sql, "$sql");
                NullChecks.checkParameterNotNull(inputArguments, "$inputArguments");
                // Hands the SQL text and its bound arguments, both checked non-null above, to the
                // database's query callback.
                database.queryCallback.onQuery(sql, inputArguments);
                return;
            }
            case 20: {
                FirebasePlugin plugin = (FirebasePlugin) target;
                TaskCompletionSource completion = (TaskCompletionSource) argument;
                AppHandle app = (AppHandle) extra;
                plugin.getClass();
                try {
                    // An exception thrown while building the constants map is delivered through
                    // the task instead of escaping run().
                    completion.setResult(new ConstantsMap(plugin, app));
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            }
            case 22: {
                ClientBridge bridge = (ClientBridge) target;
                WebView webView = (WebView) argument;
                ClientCertRequest certRequest = (ClientCertRequest) extra;
                // Forwards the client-certificate request for this web view to the bridge's API,
                // with a fresh reply handler to receive the answer.
                bridge.api.forwardCertRequest(bridge, webView, certRequest, new ReplyHandler(28));
                return;
            }
            case 21: {
                ClientBridge bridge = (ClientBridge) target;
                WebView webView = (WebView) argument;
                WebResourceRequest request = (WebResourceRequest) extra;
                bridge.api.forwardRequest(bridge, webView, request, new ReplyHandler(25));
                return;
            }
            case 12: {
                FrameDispatcher dispatcher = (FrameDispatcher) target;
                FrameListener listener = (FrameListener) argument;
                dispatcher.getClass();
                listener.getClass();
                return;
            }
            case 5: {
                ListenerHolder holder = (ListenerHolder) target;
                Pair pair = (Pair) argument;
                Exception exception = (Exception) extra;
                ((PlayerHost) holder.listener).analytics.onSessionError(((Integer) pair.first).intValue(), (PeriodId) pair.second, exception);
                return;
            }
            case 0:
                initFontProvider();
                return;
            case 4: {
                QueueUpdater updater = (QueueUpdater) target;
                ListBuilder builder = (ListBuilder) argument;
                PeriodId readingPeriod = (PeriodId) extra;
                updater.getClass();
                // The built queue becomes the tracker's queue. Its first entry is treated as the
                // playing period, and the reading period is taken from extra.
                FrozenList queue = builder.build();
                DefaultCollector collector = updater.collector;
                Playback player = collector.player;
                player.getClass();
                PeriodQueueTracker tracker = collector.queueTracker;
                tracker.getClass();
                tracker.queue = ListSupport.copyOf(queue);
                if (!queue.isEmpty()) {
                    tracker.playing = (PeriodId) queue.get(0);
                    // When the queue is empty, playing and reading keep their earlier values, and
                    // readingPeriod is not checked for null.
                    readingPeriod.getClass();
                    tracker.reading = readingPeriod;
                }
                // The current period is recomputed only when none is set yet, from the player, the
                // new queue, the playing period and the tracker's period.
                if (tracker.current == null) {
                    tracker.current = PeriodQueueTracker.findCurrent(player, tracker.queue, tracker.playing, tracker.period);
                }
                // Timelines are refreshed on every update, whether or not the queue was empty.
                tracker.updateTimelines(((PlayerCore) player).getTimeline());
                return;
            }
            case 1: {
                ViewGroup container = (ViewGroup) target;
                View view = (View) argument;
                androidx.fragment.app.f_2 effect = (androidx.fragment.app.f_2) extra;
                // The view's transition is ended on the container first, and the effect is passed
                // on only after that.
                container.endViewTransition(view);
                effect.c.a.c(effect);
                return;
            }
            case 6: {
                ListenerRef ref = (ListenerRef) target;
                TrackFormat format = (TrackFormat) argument;
                ReuseEvaluation evaluation = (ReuseEvaluation) extra;
                ComponentListener componentListener = (ComponentListener) ref.listener;
                PlayerCore player = componentListener.player;
                DefaultCollector collector = player.analytics;
                EventTime eventTime = collector.newEventTime();
                // Sends event code 1009 with a FormatEvent whose last argument is 1, which keeps
                // it apart from the 1017 event sent by kind 13.
                collector.sendEvent(eventTime, 1009, new FormatEvent(eventTime, format, evaluation, 1));
                return;
            }
            case 13: {
                ListenerHolder holder = (ListenerHolder) target;
                TrackFormat format = (TrackFormat) argument;
                ReuseEvaluation evaluation = (ReuseEvaluation) extra;
                VideoListener videoListener = (VideoListener) holder.listener;
                PlayerCore player = ((ComponentListener) videoListener).player;
                // Unlike kind 6, this case also records the format on the player before sending
                // event code 1017.
                player.currentFormat = format;
                DefaultCollector collector = player.analytics;
                EventTime eventTime = collector.newEventTime();
                collector.sendEvent(eventTime, 1017, new FormatEvent(eventTime, format, evaluation, 0));
                return;
            }
            case 18: {
                AppRef appRef = (AppRef) target;
                ResultCallback result = (ResultCallback) argument;
                Boolean forceRefresh = (Boolean) extra;
                // With no signed-in user, no token is requested and the callback receives the
                // noCurrentUser error.
                AuthUser user = UserLookup.currentUser(appRef);
                PluginError error;
                if (user == null) {
                    error = ErrorFactory.noCurrentUser();
                } else {
                    try {
                        boolean refresh = forceRefresh.booleanValue();
                        // Tasks.await blocks this thread until the token task finishes. The token
                        // comes from the auth instance of the app named by the user.
                        result.success(ResultMapper.fromTokenResult(Tasks.await(FirebaseAuth.getInstance(AppHandle.forName(((StoredUser) user).appName))
                                .i(user, refresh))));
                        return;
                    } catch (Exception e) {
                        // Any failure, whether from the token task or the result mapping, is
                        // converted to a plugin error and reported once through result.error
                        // below.
                        error = ErrorFactory.fromException(e);
                    }
                }
                result.error(error);
                return;
            }
            case 19: {
                CorePlugin plugin = (CorePlugin) target;
                AppHandle app = (AppHandle) argument;
                TaskCompletionSource completion = (TaskCompletionSource) extra;
                plugin.getClass();
                try {
                    // checkNotDeleted runs before the name is read and again before the options
                    // are read, so a deleted app fails through the catch block.
                    app.checkNotDeleted();
                    String name = app.name;
                    app.checkNotDeleted();
                    OptionsMessage options = CorePlugin.convertOptions(app.options);
                    Boolean dataCollectionEnabled = app.dataCollectionEnabled();
                    // Blocks until the registry has gathered the constants of every plugin for
                    // this app.
                    Map pluginConstants = Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                    InitResponse response = new InitResponse();
                    if (name == null) {
                        // A missing name or constants map is raised as IllegalStateException, so
                        // the task fails rather than completing with a partial response.
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    response.name = name;
                    response.options = options;
                    response.dataCollectionEnabled = dataCollectionEnabled;
                    if (pluginConstants == null) {
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    }
                    response.pluginConstants = pluginConstants;
                    completion.setResult(response);
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }
            case 2: {
                // Kind 2 only checks that both operations' fragments and the transition's
                // shared-element map are non-null.
                r0_2 inOperation = (r0_2) target;
                r0_2 outOperation = (r0_2) argument;
                androidx.fragment.app.m_2 transition = (androidx.fragment.app.m_2) extra;
                NullChecks.checkParameterNotNull(transition, "this$0");
                androidx.fragment.app.z_2 inFragment = inOperation.c;
                androidx.fragment.app.z_2 outFragment = outOperation.c;
                ElementMap sharedElements = transition.n;
                NullChecks.checkParameterNotNull(inFragment, "inFragment");
                NullChecks.checkParameterNotNull(outFragment, "outFragment");
                NullChecks.checkParameterNotNull(sharedElements, "sharedElements");
                return;
            }
            case 16: {
                CrashCore core = (CrashCore) target;
                Throwable throwable = (Throwable) argument;
                Map keys = (Map) extra;
                CrashController controller = core.controller;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                UncaughtHandler handler = controller.uncaughtHandler;
                // A non-fatal report is skipped while the uncaught-exception handler is busy
                // handling a crash. It is written when there is no handler or the handler is idle.
                if (handler == null || !handler.handling.get()) {
                    // The timestamp is in whole seconds; for example, 5,999 ms becomes 5.
                    long timestamp = currentTimeMillis / 1000L;
                    String sessionId = controller.currentSessionId();
                    // Without an open session the event is dropped with a warning and nothing is
                    // persisted.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics",
                                "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventMetadata metadata = new EventMetadata(sessionId, timestamp, keys);
                        ReportCoordinator coordinator = controller.reportCoordinator;
                        coordinator.getClass();
                        String message = "Persisting non-fatal event for session " + metadata.sessionId;
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        // Persisted under the "error" event type for the current thread, with the
                        // custom keys from extra carried in the metadata.
                        coordinator.persistEvent(throwable, thread, "error", metadata, false);
                    }
                }
                return;
            }
            case 10: {
                SourceEventDispatcher dispatcher = (SourceEventDispatcher) target;
                SourceEventListener listener = (SourceEventListener) argument;
                LoadData loadData = (LoadData) extra;
                // Forwards the load data with the dispatcher's own window index and period id.
                listener.onFormatChanged(dispatcher.windowIndex, dispatcher.periodId, loadData);
                return;
            }
            case 8: {
                UpdateSource source = (UpdateSource) target;
                String selectedId = (String) argument;
                Item item = (Item) extra;
                Selection selection = (Selection) source.link.target;
                // The selection id is updated whether or not the item has a descriptor.
                selection.selectedId = selectedId;
                Descriptor descriptor = item.getDescriptor();
                Controller controller = selection.controller;
                // Only a non-null descriptor is cached under the item's id and marks the
                // controller dirty, while refresh() runs in both cases.
                if (descriptor != null) {
                    Registry registry = controller.registry;
                    int id = item.getId();
                    DescriptorCache cache = registry.cache;
                    cache.entries.put(id, descriptor);
                    controller.dirty = true;
                }
                controller.refresh();
                return;
            }
            case 9: {
                ByteWriter writer = (ByteWriter) target;
                byte[] data = (byte[]) argument;
                writer.getClass();
                try {
                    // Write failures are caught, so a failed write never propagates out of run().
                    writer.stream.write(data);
                } catch (Exception e) {
                    // Failures are logged only while the owner is still open, so writes that fail
                    // after closing are silent.
                    if (!writer.owner.closed) {
                        writer.owner.logger.log(Level.WARNING, "Failed to write bytes", e);
                    }
                }
                return;
            }
            case 7: {
                SessionEventDispatcher dispatcher = (SessionEventDispatcher) target;
                SessionEventListener listener = (SessionEventListener) argument;
                Exception exception = (Exception) extra;
                // Forwards the exception together with the dispatcher's window index and period
                // id.
                listener.onSessionError(dispatcher.windowIndex, dispatcher.periodId, exception);
                return;
            }
            case 17: {
                KeyResponder responder = (KeyResponder) target;
                KeyMapping mapping = (KeyMapping) argument;
                KeyEvent event = (KeyEvent) extra;
                // Synthesizes a key event from the mapping's logical and physical keys, stamped
                // with the original event's time.
                responder.synthesizeKey(false, mapping.logicalKey, mapping.physicalKey, event.getEventTime());
                return;
            }
            case 23: {
                LegacyClientBridge bridge = (LegacyClientBridge) target;
                WebView webView = (WebView) argument;
                WebResourceRequest request = (WebResourceRequest) extra;
                // Same forwarding as kind 21, but through the legacy bridge and with a
                // ReplyCallback.
                bridge.api.forwardRequest(bridge, webView, request, new ReplyCallback(18));
                return;
            }
            default: {
                LegacyClientBridge bridge = (LegacyClientBridge) target;
                WebView webView = (WebView) argument;
                ClientCertRequest certRequest = (ClientCertRequest) extra;
                bridge.api.forwardCertRequest(bridge, webView, certRequest, new ReplyCallback(19));
                return;
            }
        }
    }
}
