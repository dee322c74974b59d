// Stand-in for the sign-in library's FirebaseAuth (sign-in services are not rebuilt): one per app, nobody signed in until a caller sets currentUser, tokens made from the uid.
package com.google.firebase.auth;

import appcore.AppHandle;

import auth.AuthUser;
import auth.TokenResult;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The sign-in state of one app. */
public final class FirebaseAuth {
    private static final Map<AppHandle, FirebaseAuth> instances = new ConcurrentHashMap<>();

    public final AppHandle a;
    public volatile AuthUser currentUser;
    private int refreshes;

    private FirebaseAuth(AppHandle app) {
        a = app;
    }

    public static FirebaseAuth getInstance(AppHandle app) {
        return instances.computeIfAbsent(app, FirebaseAuth::new);
    }

    public synchronized Task<TokenResult> i(AuthUser user, boolean forceRefresh) {
        if (forceRefresh) {
            refreshes++;
        }
        // Made from uid and refresh count; Firebase Auth asks its server.
        return Tasks.forResult(new TokenResult("token-" + user.uid + "-" + refreshes));
    }
}
