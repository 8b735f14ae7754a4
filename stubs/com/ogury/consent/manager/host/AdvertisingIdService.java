// Stand-in for the device's advertising-ID service (a host service, not rebuilt): a Binder that
// answers the service's two calls, the ID (code 1) and the limit-ad-tracking flag (code 2), from the
// values it is made with.
package com.ogury.consent.manager.host;

import android.os.Binder;
import android.os.Parcel;

public final class AdvertisingIdService extends Binder {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private final String id;
    private final boolean limitAdTracking;

    public AdvertisingIdService(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        if (code == 1) {
            reply.writeNoException();
            reply.writeString(id);
            return true;
        }
        if (code == 2) {
            data.readInt();
            reply.writeNoException();
            reply.writeInt(limitAdTracking ? 1 : 0);
            return true;
        }
        return false;
    }
}
