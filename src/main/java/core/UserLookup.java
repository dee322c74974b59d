package core;

import appcore.AppHandle;

import auth.AuthUser;

import com.google.firebase.auth.FirebaseAuth;

import pigeon.AppRef;

/** Finds the signed-in user of an app. */
public final class UserLookup {
    public static AuthUser currentUser(AppRef ref) {
        // forName throws for an unknown or deleted app name before FirebaseAuth is asked.
        return FirebaseAuth.getInstance(AppHandle.forName(ref.appName)).currentUser;
    }
}
