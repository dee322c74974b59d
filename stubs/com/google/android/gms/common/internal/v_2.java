// Stand-in for Play services' telemetry payload (shrunk name), written from its callers.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Telemetry sent to the remote service. */
public class v_2 implements Parcelable {
    public final int a;
    public final String b;

    public v_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
        parcel.writeString(b);
    }
}
