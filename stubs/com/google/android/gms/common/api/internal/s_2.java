// Stand-in for Play services' remote call interface (shrunk name), written from its callers.
package com.google.android.gms.common.api.internal;

/** A call made on a remote client, which completes its completion source. */
public interface s_2 {
    void accept(Object client, Object completionSource);
}
