// Stand-in for the sign-in library's server response type.
package com.google.android.gms.internal.firebase_auth_api;

/** A response of the sign-in server. */
public class zzahs {
}
