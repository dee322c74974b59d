// Stand-in for the sign-in library's check of whether Facebook sign-in is allowed by this method.
package com.google.android.gms.internal.firebase_auth_api;

import appcore.AppHandle;

/** Tells whether an app may sign in with Facebook through a provider builder. */
public final class zzafm {
    /** This stand-in allows no facebook.com sign-in by this method. */
    public static boolean zza(AppHandle app) {
        return false;
    }
}
