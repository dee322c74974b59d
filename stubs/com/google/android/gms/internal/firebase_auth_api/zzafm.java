// Stand-in for the sign-in library's check whether an app may use Facebook sign-in by this method: it allows none.
package com.google.android.gms.internal.firebase_auth_api;

import appcore.AppHandle;

/** Tells whether an app may sign in with Facebook through a provider builder. */
public final class zzafm {
    public static boolean zza(AppHandle app) {
        return false;
    }
}
