/*
 * Wraps a binder with two calls that share one argument layout: a callback wrapper, a string, an
 * int and a second callback wrapper, written in that order. Each call sends the parcel through the
 * base proxy and wraps the strong binder from the reply as an IObjectWrapper.
 */
package app.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.ParcelHelper;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder proxy for calls that pass a second callback object.
 */
public final class RemoteCallbackProxy extends BaseProxy {

  public IObjectWrapper connectForCallback(
      IObjectWrapper callback, String parcelFileDescriptor, int sessionId,
      IObjectWrapper callback2)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelHelper.writeInterface(data, callback);
    data.writeString(parcelFileDescriptor);
    data.writeInt(sessionId);
    ParcelHelper.writeInterface(data, callback2);
    // Transaction code 3 is the only difference from createSessionForCallback, which sends the
    // same layout under code 2.
    final Parcel reply = transact(data, 3);
    final IObjectWrapper dest = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    // The reply is recycled only after the binder has been read out of it.
    reply.recycle();
    return dest;
  }

  public RemoteCallbackProxy(IBinder delegate, String descriptor) {
    super(delegate, descriptor);
  }

  public IObjectWrapper createSessionForCallback(
      IObjectWrapper callback, String parcelFileDescriptor, int sessionId,
      IObjectWrapper callback2)
      throws RemoteException {
    final Parcel data = obtainData();
    ParcelHelper.writeInterface(data, callback);
    data.writeString(parcelFileDescriptor);
    data.writeInt(sessionId);
    ParcelHelper.writeInterface(data, callback2);
    // The remote side reads arguments in the order written above, so reordering these writes
    // breaks the call.
    final Parcel reply = transact(data, 2);
    final IObjectWrapper dest = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return dest;
  }
}
