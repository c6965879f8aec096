/*
 * Implements OpenDeviceIdentifierService over a remote IBinder. getOpenId sends transaction 1 and
 * reads back a String; isTrackingEnabled sends transaction 2 and reads an int, treating any
 * non-zero value as true. Both write the descriptor before the call and recycle their parcels in
 * finally.
 */
package identifiers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenDeviceIdentifierProxy implements OpenDeviceIdentifierService {

    /**
     * Set by OpenDeviceBinderConverter just after construction; both calls dereference it.
     */
    public IBinder remote;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getOpenId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.remote.transact(1, data, reply, 0);
            // Rethrows an exception the service wrote into the reply, so a service-side failure
            // surfaces here rather than as a wrong value.
            reply.readException();
            return reply.readString();
        } finally {
            // Recycled even when transact or a read throws; the parcels are not valid after this.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            boolean result = true;
            // 0 gives false; every other value, such as 1, gives true.
            if (reply.readInt() == 0) {
                result = false;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
