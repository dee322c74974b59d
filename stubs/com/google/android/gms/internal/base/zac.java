// Stand-in for Play services' Parcel helper (shrunk name), written from its callers.
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a parcelable that may be null. */
public final class zac {
    public static void zac(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
