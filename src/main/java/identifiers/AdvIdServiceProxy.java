/*
 * Calls the advertising-ID service over an IBinder. b() sends transaction 1 and reads back a
 * String, and d() sends transaction 2 and reads an int as a boolean. Each call writes the
 * interface descriptor first, lets readException rethrow an exception the service reported, and
 * recycles both parcels in finally.
 */
package identifiers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.metrica.identifiers.impl.b_2;
import com.yandex.metrica.identifiers.impl.c_2;

public final class AdvIdServiceProxy implements c_2 {

    /**
     * Set by AdvIdBinderConverter right after construction; a proxy used before then throws
     * NullPointerException.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String b() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            if (!this.remote.transact(1, data, reply, 0)) {
                int classInit = b_2.a;
            }
            // Reading the exception slot first keeps the reply's read position right for the value
            // that follows.
            reply.readException();
            return reply.readString();
        } finally {
            // Parcels go back to the pool even when transact or a read throws, and must not be
            // touched afterwards.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean d() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            if (!this.remote.transact(2, data, reply, 0)) {
                int classInit = b_2.a;
            }
            reply.readException();
            boolean result = true;
            // Any non-zero int reads as true: 0 gives false, while 1 or 5 give true.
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
