/*
 * Base Binder stub for an IPC interface: onTransact hands system codes to Binder, checks the
 * interface token on user codes, and passes any call Binder did not handle to the overridable a.
 * By default a handles nothing and returns false.
 */
package com.google.android.gms.internal.flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    private static zzd zzc_2;

    /**
     * Subclasses override this to handle user transaction codes; returning false reports the code
     * as unhandled.
     */
    protected boolean a(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    protected zzb(String descriptor) {
        // Registering under the descriptor lets queryLocalInterface return this object directly
        // for in-process callers.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel request, Parcel response, int flags) throws RemoteException {
        boolean transacted = false;

        // Codes above LAST_CALL_TRANSACTION are system transactions left to Binder;
        // user codes must first carry this interface's token.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            transacted = super.onTransact(code, request, response, flags);
        } else {
            request.enforceInterface(getInterfaceDescriptor());
        }

        if (transacted) {
            return true;
        }

        // Reached for user codes after the token check, and for system codes Binder did not
        // handle.
        return a(code, request, response, flags);
    }
}
