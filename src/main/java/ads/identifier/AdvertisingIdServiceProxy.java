/*
 * Client-side binder proxy for the advertising ID service. Each call writes the interface
 * descriptor into a fresh Parcel, sends a transaction with a fixed code and reads the reply.
 * transactAndRead recycles the request parcel in every case and hands the reply back, and the
 * caller must read and recycle that reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements IAdvertisingIdService, IInterface {
    public final IBinder remote;
    public final String descriptor;

    public AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    public final Parcel obtainParcelWithToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.remote.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // any result is read.
            reply.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here, because it never reaches the
            // caller.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = this.obtainParcelWithToken();
        Parcel reply = this.transactAndRead(6, data);
        boolean limited;
        // The service sends booleans as ints, and any nonzero value means true.
        if (reply.readInt() != 0) {
            limited = true;
        } else {
            limited = false;
        }

        reply.recycle();
        return limited;
    }

    @Override
    public final boolean setLimitAdTrackingEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.obtainParcelWithToken();
        data.writeInt(enabled ? 1 : 0);
        Parcel reply = this.transactAndRead(2, data);
        // The result comes from the reply, not from the argument passed in.
        if (reply.readInt() != 0) {
            enabled = true;
        } else {
            enabled = false;
        }

        reply.recycle();
        return enabled;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = this.obtainParcelWithToken();
        Parcel reply = this.transactAndRead(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
