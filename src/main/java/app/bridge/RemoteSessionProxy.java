/*
 * Wraps a binder with four calls, sent under transaction codes 2, 4, 8 and 7. Each call writes a
 * callback wrapper and a string, then either an int, an int and a second callback, or a boolean
 * flag and a timeout. Each then wraps the strong binder from the reply as an IObjectWrapper and
 * recycles the reply.
 */
package app.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.ParcelHelper;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder proxy whose calls each return a remote object read from the reply.
 */
public final class RemoteSessionProxy extends BaseProxy {

  public IObjectWrapper createSession(IObjectWrapper callback,
                                     String parcelFileDescriptor, int sessionId)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelHelper.writeInterface(data, callback);
    data.writeString(parcelFileDescriptor);
    data.writeInt(sessionId);
    // The remote side reads arguments in the order they are written, so reordering these writes
    // breaks the call.
    final Parcel reply = transact(data, 2);
    final IObjectWrapper dest = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return dest;
  }

  public RemoteSessionProxy(IBinder delegate, String descriptor) {
    super(delegate, descriptor);
  }

  public IObjectWrapper connect(IObjectWrapper callback,
                               String parcelFileDescriptor, int sessionId)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelHelper.writeInterface(data, callback);
    data.writeString(parcelFileDescriptor);
    data.writeInt(sessionId);
    // Same three-argument layout as createSession, sent under transaction code 4 instead of 2.
    final Parcel reply = transact(data, 4);
    final IObjectWrapper dest = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return dest;
  }

  public IObjectWrapper createSessionWithCallback(
      IObjectWrapper callback, String parcelFileDescriptor, int sessionId,
      IObjectWrapper callback2)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelHelper.writeInterface(data, callback);
    data.writeString(parcelFileDescriptor);
    data.writeInt(sessionId);
    ParcelHelper.writeInterface(data, callback2);
    // Code 8 takes the four-argument layout, with the second callback written last.
    final Parcel reply = transact(data, 8);
    final IObjectWrapper dest = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return dest;
  }

  public IObjectWrapper fetchWithTimeout(IObjectWrapper callback,
                                     String parcelFileDescriptor, boolean vpnStarted, long timeoutMs)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelHelper.writeInterface(data, callback);
    data.writeString(parcelFileDescriptor);
    // The boolean travels as an int, 1 for true and 0 for false, so the remote side must read an
    // int here.
    data.writeInt(vpnStarted ? 1 : 0);
    // The timeout follows the flag as a 64-bit value.
    data.writeLong(timeoutMs);
    final Parcel reply = transact(data, 7);
    final IObjectWrapper dest = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return dest;
  }
}
