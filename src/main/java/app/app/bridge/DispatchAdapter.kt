/*
 * Bundles many unrelated callbacks into one class: one [target] object supplies the state each
 * operation needs, and [kind] picks the branch in logEvent, then(Task) and toString. Constructors
 * fix this pair up front, so callers must use only the methods whose casts match the target the
 * instance was built with; any other call fails at its cast. The session methods form one flow.
 * checkAppInForeground and handleSessionState decide whether a session has expired and raise
 * startNewSession, and startSession clears that flag after logging the session events. Other
 * members handle deferred deep-link responses, a cached settings file, consent maps, task
 * continuations, window-layout listener registration and JSON encoding.
 */
package app.bridge

import android.app.ActivityManager
import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import authinternal.SignInResult
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.firebase_auth_api.zzafm
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.internal.firebase_auth_api.zzahy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.concurrent.ExecutorService
import measurement.ConsentType
import measurement.EventLogger
import measurement.EventRelay
import measurement.MeasurementHost
import measurement.MeasurementService
import measurement.MeasurementUtils
import measurement.NetworkResponseListener
import measurement.SessionManager
import org.json.JSONException
import org.json.JSONObject

// Shared adapter; [kind] selects which of the merged behaviours a call performs on [target].
class DispatchAdapter : com.google.android.gms.common.api.internal.RemoteCall<Any, Any>, NetworkResponseListener, Continuation<Any?, Any?>, events.EventBundleListener, SuccessContinuation<Any?, Any?>, callbacks.Callback, messaging.MessageHandler {

    /**
     * Only logEvent, then(Task) and toString branch on this value. Every other method relies only
     * on the runtime type of target.
     */
    @JvmField
    var kind: Int

    /**
     * Each method casts this to the type it expects, such as SessionManager, File, ClassLoader or
     * EnumMap. If the instance was built for a different use, the cast throws.
     */
    @JvmField
    var target: Any? = null

    /**
     * Only kinds 6, 9 and 29 get a prepared target here. Kind 9 starts with an empty consent map
     * and kind 29 takes the shared executor. Any other kind leaves target null until it is
     * assigned directly.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> target = null
            9 -> target = EnumMap<ConsentType, measurement.ConsentSource>(ConsentType::class.java)
            29 -> target = support.ExecutorProvider.getInstance().executor as ExecutorService
        }
    }

    /**
     * Generic form used by the typed constructors below. No check ties the target's type to the
     * kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 3: the loader is later used by loadConsumerClass and as the proxy loader in
     * registerWindowLayoutListener.
     */
    constructor(classLoader: ClassLoader) : this(classLoader, 3)

    constructor(activity: SignInHubActivity) : this(activity, 7)

    /**
     * The host is null-checked before it is stored, so a null host fails here rather than at a
     * later cast.
     */
    constructor(host: MeasurementHost) {
        kind = 10
        checks.Checks.checkNotNull(host)
        target = host
    }

    /**
     * Copies into a fresh map, so later setConsent calls never alter the caller's map and later
     * changes by the caller are not seen here.
     */
    constructor(map: EnumMap<ConsentType, measurement.ConsentSource>) {
        kind = 9
        val copy = EnumMap<ConsentType, measurement.ConsentSource>(ConsentType::class.java)
        target = copy
        copy.putAll(map)
    }

    /**
     * Points target at a JSON file directly under the store's root directory. readCachedSettings
     * reads that file.
     */
    constructor(store: files.FileStore) {
        kind = 23
        target = File(store.rootDir as File, "com.crashlytics.settings.json")
    }

    constructor(binding: embedding.EngineBinding) : this(binding, 27)

    /**
     * Writes the TelemetryData held in target into a parcel obtained from the remote service and
     * passes it to zad with code 1. The completion source is then given a null result as soon as
     * zad returns.
     */
    override fun accept(client: Any, completionSource: Any) {
        val remoteClient = client as remote.RemoteClient
        val source = completionSource as TaskCompletionSource<Any?>
        val remoteService = remoteClient.getService() as remote.RemoteService
        val payload = target as com.google.android.gms.common.internal.TelemetryData
        val parcel: Parcel = remoteService.zaa()
        zac.zac(parcel, payload)
        remoteService.zad(1, parcel)
        source.setResult(null)
    }

    override fun recordAutoEventOnce(bundle: Bundle?) {
        val sink = target as crashevents.AnalyticsEventSink
        // The "_ae" event is logged only if neither its origin, the event nor any parameter key in the bundle is blocked.
        if (!eventrules.EventRules.blockedOrigins.contains("clx") && !eventrules.EventRules.blockedEvents.contains("_ae")) {
            val blockedParams = eventrules.EventRules.blockedParams
            // Scans the blocked parameter keys in order and leaves the loop at the first one found
            // in the bundle, without logging. Example: blocked keys ["a", "b"] and a bundle
            // holding "b" leaves at index 1 and logs nothing. With no blocked keys, the first pass
            // logs straight away.
            val count = blockedParams.count
            var index = 0
            var containsKey: Boolean
            do {
                if (index >= count) {
                    // Reached only after every blocked key was checked and found absent. A null
                    // bundle makes the non-null assertion throw here or at the containsKey call.
                    bundle!!.putLong("_r", 1L)
                    sink.connector.sdk.logEvent("clx", "_ae", bundle)
                    return
                }
                containsKey = bundle!!.containsKey(blockedParams.get(index) as String)
                index++
            } while (!containsKey)
        }
    }

    /**
     * Must run on the worker thread. When the session has expired at the current wall-clock time,
     * it always raises startNewSession. It starts the session right away only if the process is in
     * the foreground; otherwise the raised flag is left for handleSessionState to act on.
     */
    fun checkAppInForeground() {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        val service = manager.owner as MeasurementService
        val prefs = service.prefs
        MeasurementService.checkComponent(prefs)
        val clock = service.clock
        clock.javaClass
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val currentPrefs = service.prefs
            MeasurementService.checkComponent(currentPrefs)
            currentPrefs.startNewSession.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // Only IMPORTANCE_FOREGROUND counts. Visible or service importance levels leave the
            // session unstarted for now.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val log = service.log
                MeasurementService.checkLog(log)
                log.info.log("Detected application was in foreground")
                clock.javaClass
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Decodes the raw buffer into a message first, then hands it and the reply object to the
     * channel handler held in target.
     */
    override fun handleBuffer(buffer: ByteBuffer, reply: channels.Reply) {
        val handler = target as channels.ChannelHandler
        val message = messaging.MessageCodec.decodeMessage(buffer)
        handler.onMessage(message, reply)
    }

    override fun handleDeepLinkResponse(url: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?) {
        val service = target as MeasurementService
        // Only 200, 204 and 304 with no error count as success. For example, status 200 with a
        // non-null error, or status 500, falls through to the warning at the end.
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            val prefs = service.prefs
            MeasurementService.checkComponent(prefs)
            // The retrieved flag is set before the body is examined, so an empty or unparsable
            // body still marks the deep link as retrieved.
            prefs.deepLinkRetrieved.set(true)
            val log = service.log
            if (response != null && !response.isEmpty()) {
                val body = String(response)
                var deepLink: String
                var gclid: String
                var gbraid: String
                var gadSource: String
                var timestamp: Double
                val bundle: Bundle
                val utils: MeasurementUtils
                try {
                    val obj = JSONObject(body)
                    // A missing "deeplink" key becomes an empty string and ends processing with a
                    // debug log. Missing gclid, gbraid and gad_source also default to empty
                    // strings, and a missing timestamp defaults to 0.0.
                    deepLink = obj.optString("deeplink", "")
                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementService.checkLog(log)
                        log.debug.log("Deferred Deep Link is empty.")
                        return
                    }
                    gclid = obj.optString("gclid", "")
                    gbraid = obj.optString("gbraid", "")
                    gadSource = obj.optString("gad_source", "")
                    timestamp = obj.optDouble("timestamp", 0.0)
                    bundle = Bundle()
                    utils = service.utils
                    MeasurementService.checkComponent(utils)
                } catch (e: JSONException) {
                    MeasurementService.checkLog(log)
                    log.error.logValue(e, "Failed to parse the Deferred Deep Link response. exception")
                    return
                }
                val owner = utils.owner
                try {
                    val ownerService = owner as MeasurementService
                    val context: Context
                    val list: List<ResolveInfo>?
                    if (!TextUtils.isEmpty(deepLink)) {
                        context = ownerService.context
                        // Validates the link by asking the package manager for activities that can
                        // handle an ACTION_VIEW intent for it. An empty or null result leads to
                        // the validation warning below.
                        list = context.getPackageManager().queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)), 0)
                        if (list != null && !list.isEmpty()) {
                            // gbraid and gad_source are added only when non-empty, but gclid is
                            // always added, even as an empty string.
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid)
                            }
                            if (!TextUtils.isEmpty(gadSource)) {
                                bundle.putString("gad_source", gadSource)
                            }
                            bundle.putString("gclid", gclid)
                            bundle.putString("_cis", "ddp")
                            // The campaign event is logged before persistence. A later failure to
                            // store the link does not undo it.
                            service.eventLogger.logEvent("auto", "_cmp", bundle)
                            if (TextUtils.isEmpty(deepLink)) {
                                return
                            }
                            try {
                                val editor: SharedPreferences.Editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit()
                                editor.putString("deeplink", deepLink)
                                // The double is stored as its raw 64-bit pattern, so a reader must
                                // convert it back with Double.longBitsToDouble to recover exactly
                                // 12.5 from a stored 12.5.
                                editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(timestamp))
                                // If commit reports failure, no broadcast is sent.
                                if (!editor.commit()) {
                                    return
                                }
                            } catch (e: RuntimeException) {
                                val ownerLog = ownerService.log
                                MeasurementService.checkLog(ownerLog)
                                ownerLog.error.logValue(e, "Failed to persist Deferred Deep Link. exception")
                                return
                            }
                            val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                            val broadcastContext = ownerService.context
                            // Below API 34 a plain broadcast is sent. From API 34 the intent goes
                            // out with options built from BroadcastOptions.makeBasic().
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                broadcastContext.sendBroadcast(intent)
                                return
                            }
                            compat.BroadcastCompat.sendBroadcast(broadcastContext, intent, compat.BroadcastCompat.configure(BroadcastOptions.makeBasic()).toBundle())
                            return
                        }
                    }
                    MeasurementService.checkLog(log)
                    log.warning.logThreeValues("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                    return
                } catch (e: JSONException) {
                    MeasurementService.checkLog(log)
                    log.error.logValue(e, "Failed to parse the Deferred Deep Link response. exception")
                    return
                }
            }
            MeasurementService.checkLog(log)
            log.debug.log("Deferred Deep Link response empty.")
            return
        }
        val log = service.log
        MeasurementService.checkLog(log)
        log.warning.logTwoValues("Network Request for Deferred Deep Link failed. response, exception", status, error)
    }

    /**
     * Expiry is judged against the stored state before lastActiveTime is overwritten with
     * timestamp. A session is then started whenever the flag is raised, whether it was raised now
     * or left set by an earlier call such as checkAppInForeground.
     */
    fun handleSessionState(timestamp: Long, isForeground: Boolean) {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        manager.checkInitialized()
        val service = manager.owner as MeasurementService
        val prefs = service.prefs
        MeasurementService.checkComponent(prefs)
        val expired = prefs.isSessionExpired(timestamp)
        val currentPrefs = service.prefs
        if (expired) {
            MeasurementService.checkComponent(currentPrefs)
            currentPrefs.startNewSession.set(true)
            // The session tracker is reset only on expiry. A non-expired call just refreshes the
            // activity time.
            service.sessionTracker().reset()
        }
        MeasurementService.checkComponent(currentPrefs)
        currentPrefs.lastActiveTime.set(timestamp)
        if (currentPrefs.startNewSession.get()) {
            startSession(timestamp)
        }
    }

    /**
     * For kind 12, a non-empty appId throws, and an empty one logs an "_err" event with origin
     * "auto" and the current wall-clock time; name is ignored in that branch. For every other
     * kind, an empty appId only logs an error, and only when the relay's service is non-null; the
     * event itself is dropped.
     */
    fun logEvent(appId: String?, name: String?, bundle: Bundle?) {
        when (kind) {
            12 -> {
                if (!TextUtils.isEmpty(appId)) {
                    (target as EventLogger).javaClass
                    throw IllegalStateException("Unexpected call on client side")
                }
                val eventLogger = target as EventLogger
                (eventLogger.owner as MeasurementService).clock.javaClass
                eventLogger.logInternal("auto", "_err", bundle, true, true, System.currentTimeMillis())
                return
            }
            else -> {
                if (TextUtils.isEmpty(appId)) {
                    val service = (target as EventRelay).service
                    if (service != null) {
                        val log = service.log
                        MeasurementService.checkLog(log)
                        log.error.logValue(name, "AppId not known when logging event")
                    }
                } else {
                    (target as EventRelay).scheduler().post(runnables.EventDispatchTask(this, appId, name, bundle, 10))
                }
                return
            }
        }
    }

    /**
     * Returns null when the file is missing, or when reading or JSON parsing throws; in that case
     * the exception is logged and not rethrown. The finally block runs on every path, including
     * the early return for a missing file, when the stream is still null.
     */
    fun readCachedSettings(): JSONObject? {
        val loggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var obj: JSONObject? = null
        var fileInputStream: FileInputStream? = null
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            val settingsFile = target as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fileInputStream = FileInputStream(settingsFile)
            val s = util.StreamUtil.readFully(fileInputStream)
            obj = JSONObject(s)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            util.StreamUtil.closeQuietly(fileInputStream, "Error while closing settings cache file.")
        }
        return obj
    }

    /**
     * Creates a dynamic proxy implementing java.util.function.Consumer, loaded through the target
     * ClassLoader, that forwards calls to a ConsumerHandler wrapping callback. It registers the
     * proxy on obj through reflection. The returned subscription keeps the remove method, obj and
     * the same proxy, so unregistering can pass back the exact instance that was added.
     */
    fun registerWindowLayoutListener(obj: Any, classReference: kotlin.jvm.internal.ClassReference, activity: android.app.Activity, callback: layoutinfo.LayoutInfoCallback): layout.ConsumerSubscription {
        util.NullChecks.checkParameterNotNull(obj, "obj")
        util.NullChecks.checkParameterNotNull(activity, "activity")
        val handler = layout.ConsumerHandler(classReference, callback)
        val consumer = Proxy.newProxyInstance(target as ClassLoader, arrayOf(loadConsumerClass()), handler)
        util.NullChecks.checkNotNullValue(consumer, "newProxyInstance(loader,…onsumerClass()), handler)")
        val objClass: Class<*> = obj.javaClass
        val consumerClass = loadConsumerClass()
        // getMethod throws if obj has no such public method, and loadConsumerClass throws if the
        // loader cannot find Consumer. In either case nothing is registered.
        objClass.getMethod("addWindowLayoutInfoListener", android.app.Activity::class.java, consumerClass).invoke(obj, activity, consumer)
        val method: Method = obj.javaClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass())
        return layout.ConsumerSubscription(method, obj, consumer)
    }

    /**
     * An IOException from writeTo is swallowed, so the result is whatever was written before the
     * failure, which may be partial or empty.
     */
    fun serialize(value: Any?): String {
        val writer = StringWriter()
        try {
            writeTo(value, writer)
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    fun setConsent(consentType: ConsentType, source: measurement.ConsentSource) {
        (target as EnumMap<ConsentType, measurement.ConsentSource>).put(consentType, source)
    }

    /**
     * Maps a numeric code to a source: -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST
     * and 30 gives INITIALIZATION. Any other code, such as 15, gives UNSET.
     */
    fun setConsentFromCode(consentType: ConsentType, code: Int) {
        val source = when (code) {
            -30 -> measurement.ConsentSource.TCF
            -20 -> measurement.ConsentSource.API
            -10 -> measurement.ConsentSource.MANIFEST
            0 -> measurement.ConsentSource.API
            30 -> measurement.ConsentSource.INITIALIZATION
            else -> measurement.ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, measurement.ConsentSource>).put(consentType, source)
    }

    /**
     * Does nothing when the service is disabled, so in that case startNewSession stays raised.
     * Otherwise it records the activity time, sets the "_sid" user property, stores the session
     * id, clears the flag and logs "_s". It also logs "_ssr" when a first referrer is stored.
     */
    fun startSession(timestamp: Long) {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        val service = manager.owner as MeasurementService
        if (service.isEnabled()) {
            val prefs = service.prefs
            MeasurementService.checkComponent(prefs)
            prefs.lastActiveTime.set(timestamp)
            service.clock.javaClass
            // The elapsed-realtime value is used only in the log line. Session bookkeeping uses
            // the caller's wall-clock timestamp.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val log = service.log
            MeasurementService.checkLog(log)
            log.info.logValue(elapsedRealtime, "Session started, time")
            // The session id is the timestamp in whole seconds: 5_250 ms gives 5.
            val sessionId = timestamp / 1000L
            val eventLogger = service.eventLogger
            MeasurementService.checkStarted(eventLogger)
            eventLogger.setUserProperty(timestamp, sessionId, "auto", "_sid")
            val currentPrefs = service.prefs
            MeasurementService.checkComponent(currentPrefs)
            currentPrefs.sessionId.set(sessionId)
            currentPrefs.startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            val currentLogger = service.eventLogger
            MeasurementService.checkStarted(currentLogger)
            currentLogger.logEventAt("auto", "_s", bundle, timestamp)
            val referrer = currentPrefs.firstReferrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                MeasurementService.checkStarted(currentLogger)
                currentLogger.logEventAt("auto", "_ssr", referrerBundle, timestamp)
            }
        }
    }

    /**
     * Kind 16 re-wraps the task with the decorator's metadata. Kind 17 turns a token result into
     * the next call. Every other kind converts an enrollment response into a TotpSecret.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            16 -> {
                var resultTask: Task<*> = task
                // With null metadata, the incoming task is returned unchanged. A success is
                // rebuilt with the metadata attached; a failure is copied, with the metadata set
                // on it only if it is an AuthException.
                if ((target as authinternal.ResultDecorator).metadata != null) {
                    if (resultTask.isSuccessful) {
                        val signInResult = resultTask.result as SignInResult
                        val user = signInResult.user
                        val metadata = (target as authinternal.ResultDecorator).metadata
                        val additionalInfo = signInResult.additionalInfo
                        resultTask = Tasks.forResult(SignInResult(user, additionalInfo, metadata))
                    } else {
                        val exception = resultTask.exception
                        if (exception is authapi.AuthException) {
                            exception.metadata = (target as authinternal.ResultDecorator).metadata
                        }
                        resultTask = Tasks.forException<Any?>(exception!!)
                    }
                }
                return resultTask
            }
            17 -> {
                val caller = target as checks.Checks
                val token: String
                // A failed token task does not fail the chain. It logs the error and continues
                // with the "NO_RECAPTCHA" string as the token.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    checks.Checks.checkNotNull(exception)
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception!!.message + "\n\n Failing open with a fake token.")
                    token = "NO_RECAPTCHA"
                } else {
                    token = task.result as String
                }
                return caller.continueWithToken(token)
            }
            else -> {
                val resultTask: Task<*>
                // A failed task is passed on as a failed task with the same exception. A success
                // whose result is not a zzahy throws IllegalArgumentException instead of returning
                // a task.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    checks.Checks.checkNotNull(exception)
                    resultTask = Tasks.forException<Any?>(exception!!)
                } else {
                    val result = task.result as zzahs
                    if (result !is zzahy) {
                        val message = text.TextUtil.concat("Response should be an instance of StartTotpMfaEnrollmentResponse but was ", result.javaClass.name, ".")
                        throw IllegalArgumentException(message)
                    }
                    val secretKey = result.zzf()
                    // The secret, the algorithm and the session info must be non-empty. The
                    // numeric fields are passed through unchecked.
                    checks.Checks.checkNotEmpty(secretKey)
                    val hashAlgorithm = result.zze()
                    checks.Checks.checkNotEmpty(hashAlgorithm)
                    val codeLength = result.zzc()
                    val intervalSeconds = result.zzb()
                    val deadline = result.zzd()
                    val sessionInfo = result.zza()
                    checks.Checks.checkNotEmpty(sessionInfo)
                    val auth = target as FirebaseAuth
                    resultTask = Tasks.forResult(authinternal.TotpSecret(secretKey, hashAlgorithm, codeLength, intervalSeconds, deadline, sessionInfo, auth))
                }
                return resultTask
            }
        }
    }

    /**
     * Ignores its input and always yields an already completed task holding TRUE.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(java.lang.Boolean.TRUE)
    }

    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        // Loads Consumer through the target loader, not this class's loader, so the proxy
        // interface and the methods looked up on obj resolve the same class.
        val c = (target as ClassLoader).loadClass("java.util.function.Consumer")
        util.NullChecks.checkNotNullValue(c, "loader.loadClass(\"java.util.function.Consumer\")")
        return c
    }

    @Throws(IOException::class)
    fun writeTo(value: Any?, writer: Writer) {
        val config = target as encoding.JsonEncoderConfig
        val jsonWriter = encoding.JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
        jsonWriter.add(value)
        jsonWriter.finish()
        jsonWriter.output.flush()
    }

    companion object {
        @JvmStatic
        fun forProvider(providerId: String, auth: FirebaseAuth): support.ProviderBuilder {
            checks.Checks.checkNotEmpty(providerId)
            checks.Checks.checkNotNull(auth)
            if ("facebook.com" == providerId && !zzafm.zza(auth.a)) {
                throw IllegalArgumentException("Sign in with Facebook is not supported via this method; the Facebook TOS dictate that you must use the Facebook Android SDK for Facebook login.")
            }
            return support.ProviderBuilder(providerId, auth, 0)
        }
    }

    override fun toString(): String {
        when (kind) {
            9 -> {
                // "1" prefix followed by one code per consent type, UNSET where none is stored.
                val builder = StringBuilder("1")
                // Codes follow the declaration order of ConsentType.values(), so reordering the
                // enum changes the string.
                val consentTypes = ConsentType.values()
                for (consentType in consentTypes) {
                    val stored = (target as EnumMap<ConsentType, measurement.ConsentSource>).get(consentType)
                    val source = stored ?: measurement.ConsentSource.UNSET
                    // Any type without a stored entry contributes the UNSET code.
                    builder.append(source.code)
                }
                return builder.toString()
            }
            else -> {
                // Every kind other than 9 falls back to the default Object representation.
                return super.toString()
            }
        }
    }
}
