// Stand-in for the sign-in library's sign-in screen (sign-in services are not rebuilt).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

/** The sign-in screen. */
public class SignInHubActivity extends Activity {
}
