/*
 * Robolectric tests that run the sign-in bridge through DispatchAdapter and DelegatingRunnable,
 * where the int argument picks which behaviour each test exercises. They cover result decoration,
 * reCAPTCHA fallback, TOTP enrollment, provider-builder checks, ID tokens and core-plugin
 * initialisation. They use the FirebaseAuth stub, which keeps one instance per AppHandle and
 * builds tokens from the uid and a count of forced refreshes, and the registry stub, which
 * collects plugin constants on a new thread.
 */
package app.bridge;

import static org.junit.Assert.*;

import app.tasks.DelegatingRunnable;
import appcore.*;
import authapi.AuthException;
import authimpl.StoredUser;
import authinternal.*;
import checks.Checks;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.tasks.*;
import com.google.firebase.auth.FirebaseAuth;
import coreplugin.*;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pigeon.*;
import plugins.FirebasePlugin;
import support.ExecutorProvider;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Runs the job on the ExecutorProvider executor and blocks on get(), so the test sees the
     * job's effects before asserting. An exception thrown inside the job comes back wrapped in
     * ExecutionException and fails the test.
     */
    private static void offMain(Runnable job) throws Exception {
        ExecutorProvider.getInstance().executor.submit(job).get();
    }

    @Test
    public void decoratorAddsMetadataToResultOrError() {
        // Case 16 is expected to copy the decorator's metadata onto a successful SignInResult and
        // onto an AuthException, keeping the same exception object in the failed task.
        DispatchAdapter decorate = new DispatchAdapter(new ResultDecorator("meta"), 16);
        StoredUser user = new StoredUser("u1", "app");
        SignInResult result = (SignInResult) ((Task<?>) decorate.then(Tasks.<Object>forResult(new SignInResult(user, "info", null)))).getResult();
        assertEquals("u1 info meta", result.user.uid + " " + result.additionalInfo + " " + result.metadata);
        AuthException error = new AuthException("denied");
        assertSame(error, ((Task<?>) decorate.then(Tasks.<Object>forException(error))).getException());
        assertEquals("meta", error.metadata);
        Task<Object> plain = Tasks.forResult("x");
        // With null metadata the adapter is expected to hand back the very same task object, not a
        // wrapped copy.
        assertSame(plain, new DispatchAdapter(new ResultDecorator(null), 16).then(plain));
    }

    @Test
    public void recaptchaTokenOrFailOpen() {
        List<String> tokens = new ArrayList<>();
        // Case 17 passes a successful task's token to continueWithToken, and passes "NO_RECAPTCHA"
        // when the task failed, so a network failure still lets sign-in go on without a token.
        DispatchAdapter guard = new DispatchAdapter(new Checks() {
            public Task<?> continueWithToken(String token) {
                tokens.add(token);
                return Tasks.forResult(token);
            }
        }, 17);
        guard.then(Tasks.<Object>forResult("t1"));
        guard.then(Tasks.<Object>forException(new Exception("offline")));
        assertEquals(List.of("t1", "NO_RECAPTCHA"), tokens);
    }

    @Test
    public void totpEnrollmentBecomesSecret() {
        FirebaseAuth auth = FirebaseAuth.getInstance(new AppHandle("totp", null, true));
        DispatchAdapter enroll = new DispatchAdapter(auth, 0);
        // The constructor takes session, interval 30, length 6, deadline 99, algorithm, key. The
        // expected string lists them in a different order, so each value must land in its own
        // TotpSecret field.
        TotpSecret secret = (TotpSecret) ((Task<?>) enroll.then(Tasks.<Object>forResult(new zzahy("session", 30, 6, 99L, "SHA1", "KEY")))).getResult();
        assertEquals("KEY SHA1 6 30 99 session", secret.secretKey + " " + secret.hashAlgorithm + " " + secret.codeLength + " "
                + secret.intervalSeconds + " " + secret.deadline + " " + secret.sessionInfo);
        assertSame(auth, secret.auth);
        // A plain zzahs is not a TOTP enrollment answer, so case 0 is expected to reject it rather
        // than build a secret.
        assertThrows(IllegalArgumentException.class, () -> enroll.then(Tasks.<Object>forResult(new zzahs())));
        Exception error = new Exception("failed");
        assertSame(error, ((Task<?>) enroll.then(Tasks.<Object>forException(error))).getException());
        // Called with a non-task argument, the same adapter is expected to give a task whose
        // result is true.
        assertEquals(true, enroll.then((Object) "done").getResult());
    }

    @Test
    public void providerBuilderRefusesFacebookAndEmptyId() {
        FirebaseAuth auth = FirebaseAuth.getInstance(new AppHandle("provider", null, true));
        assertEquals("github.com", DispatchAdapter.forProvider("github.com", auth).providerId);
        assertThrows(IllegalArgumentException.class, () -> DispatchAdapter.forProvider("facebook.com", auth));
        assertThrows(IllegalArgumentException.class, () -> DispatchAdapter.forProvider("", auth));
    }

    @Test
    public void idTokenOnlyForSignedInUser() throws Exception {
        AppHandle app = new AppHandle("token", null, true);
        List<Object> answers = new ArrayList<>();
        // Case 18 with flag true. The first run has no signed-in user, so the error callback
        // records the PluginError code.
        Runnable job = new DelegatingRunnable(new AppRef("token"), new ResultCallback() {
            public void success(Object result) {
                answers.add(result);
            }

            public void error(Throwable error) {
                answers.add(((PluginError) error).code);
            }
        }, true, 18);
        job.run();
        // Sets the user on the instance the stub keeps for this AppHandle. The expected
        // "token-u1-1" means the stub's refresh counter went from 0 to 1, which takes one call
        // with forceRefresh true.
        FirebaseAuth.getInstance(app).currentUser = new StoredUser("u1", "token");
        offMain(job);
        assertEquals(List.of("NO_CURRENT_USER", Map.of("token", "token-u1-1")), answers);
    }

    @Test
    public void initResponseCarriesEachPluginsConstants() throws Exception {
        // The registry is static, so this registration stays in place for any later test in the
        // same JVM.
        FlutterFirebasePluginRegistry.registerPlugin("plugins.test", new FirebasePlugin());
        AppHandle app = new AppHandle("core", new AppOptions("key", "id", "project"), false);
        TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
        // Runs case 19 off the main thread. The registry stub awaits each plugin's constants on
        // its own thread, and the result is keyed by channel name.
        offMain(new DelegatingRunnable(new CorePlugin(), app, completion, 19));
        InitResponse response = (InitResponse) completion.getTask().getResult();
        assertEquals("core project false", response.name + " " + response.options.projectId + " " + response.dataCollectionEnabled);
        assertEquals(Map.of("plugins.test", Map.of("dataCollectionEnabled", false)), response.pluginConstants);
        // After delete(), the same case is expected to fail the completion source with
        // IllegalStateException instead of building a response.
        app.delete();
        TaskCompletionSource<Object> deleted = new TaskCompletionSource<>();
        new DelegatingRunnable(new CorePlugin(), app, deleted, 19).run();
        assertTrue(deleted.getTask().getException() instanceof IllegalStateException);
    }
}
