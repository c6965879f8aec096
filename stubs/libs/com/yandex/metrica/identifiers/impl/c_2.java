// Stand-in for the Yandex AdvId service AIDL interface of the AppMetrica identifiers module, R8-renamed (not in mobmetricalib 3.16.2).
package com.yandex.metrica.identifiers.impl;

import android.os.IInterface;
import android.os.RemoteException;

public interface c_2 extends IInterface {
    String b() throws RemoteException;

    boolean d() throws RemoteException;
}
