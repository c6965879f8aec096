/*
 * Shared function that turns an IBinder for the Yandex advertising-ID service into a c_2. If the
 * binder's local interface for that descriptor is already a c_2, it is returned as is. Otherwise
 * an AdvIdServiceProxy around the binder is returned, and calls on it go through Binder
 * transactions.
 */
package identifiers;

import android.os.IBinder;
import android.os.IInterface;

import com.yandex.metrica.identifiers.impl.b_2;
import com.yandex.metrica.identifiers.impl.c_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdvIdBinderConverter extends Lambda implements Function1 {

    /**
     * Arity 1 matches Function1's single argument; one instance is enough because the function
     * keeps no state.
     */
    public static final AdvIdBinderConverter INSTANCE = new AdvIdBinderConverter(1);

    @Override // Function1
    public final Object invoke(Object o) {
        IBinder it = (IBinder) o;
        Intrinsics.checkNotNullParameter(it, "it");
        int classInit = b_2.a;
        IInterface localInterface = it.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface");
        // queryLocalInterface gives non-null only for a binder in this process, so a remote binder
        // always gets a proxy.
        if (localInterface == null || !(localInterface instanceof c_2)) {
            AdvIdServiceProxy advIdServiceProxy = new AdvIdServiceProxy();
            advIdServiceProxy.remote = it;
            return advIdServiceProxy;
        }
        return localInterface;
    }

    public AdvIdBinderConverter(int arity) {
        super(arity);
    }
}
