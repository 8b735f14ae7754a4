/*
 * Queries the advertising-ID service binder directly with Parcels: each query writes the interface
 * token, sends one transaction and reads the reply. Transaction 1 answers with the ID string.
 * Transaction 2 sends the given boolean as 1 or 0 and answers with an int, where any non-zero
 * value means tracking is limited.
 */
package com.ogury.consent.manager;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reads the advertising ID and the limit-ad-tracking flag from the advertising-ID service.
 */
final class AdvertisingIdReader {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private final IBinder binder;

    AdvertisingIdReader(IBinder binder) {
        this.binder = binder;
    }

    String getAdvertisingId() throws RemoteException {
        Parcel reply = call(1, null);
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
        Parcel reply = call(2, paramBoolean);
        try {
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
        }
    }

    private Parcel call(int code, Boolean argument) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (argument != null) {
                data.writeInt(argument ? 1 : 0);
            }
            // transact blocks until the service replies, and readException rethrows any exception
            // the service reported. On success the caller owns the reply and must recycle it, as
            // both queries do in finally. On failure the reply is recycled here before the
            // rethrow, and data is recycled in every case.
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
