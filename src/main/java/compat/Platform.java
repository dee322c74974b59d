package compat;

import android.os.Build;

/** The device's platform level. */
public final class Platform {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
