/*
 * Wraps a binder and sends one-way calls to it, each with a parcel headed by the descriptor token.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls a remote service through its binder. */
public final class RemoteService implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public RemoteService(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Callers write their arguments after the token and pass the parcel to zad, which recycles it.
     */
    public Parcel zaa() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void zad(int code, Parcel data) throws RemoteException {
        try {
            // The call is one-way with a null reply, so it returns without waiting. The finally
            // recycles data even when transact throws.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
