/*
 * Turns an IBinder for the OpenDeviceIdentifierService descriptor into an
 * OpenDeviceIdentifierService. A same-process object of that type is returned directly. Otherwise
 * the binder is wrapped in an OpenDeviceIdentifierProxy, and calls go through Binder transactions.
 */
package identifiers;

import android.os.IBinder;
import android.os.IInterface;

import com.yandex.metrica.identifiers.impl.u_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenDeviceBinderConverter extends Lambda implements Function1 {

    /**
     * Arity 1 matches Function1's one argument; the function is stateless, so one shared instance
     * serves every caller.
     */
    public static final OpenDeviceBinderConverter INSTANCE = new OpenDeviceBinderConverter(1);

    @Override // Function1
    public final Object invoke(Object o) {
        IBinder it = (IBinder) o;
        Intrinsics.checkNotNullParameter(it, "it");
        int classInit = u_2.a;
        IInterface localInterface = it.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
        // Null means the binder is remote; the instanceof check also sends a local object of
        // another type to the proxy path.
        if (localInterface == null || !(localInterface instanceof OpenDeviceIdentifierService)) {
            OpenDeviceIdentifierProxy openDeviceIdentifierProxy = new OpenDeviceIdentifierProxy();
            openDeviceIdentifierProxy.remote = it;
            return openDeviceIdentifierProxy;
        }
        return (OpenDeviceIdentifierService) localInterface;
    }

    public OpenDeviceBinderConverter(int arity) {
        super(arity);
    }
}
