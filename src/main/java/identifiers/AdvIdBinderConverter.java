package identifiers;

import android.os.IBinder;
import android.os.IInterface;

import com.yandex.metrica.identifiers.impl.b_2;
import com.yandex.metrica.identifiers.impl.c_2;

import kd.k_2;
import kd.l_2;

/**
 * Single-argument function that turns a service binder into a c_2 instance.
 */
public final class AdvIdBinderConverter extends l_2 implements jd.l_2 {

    public static final AdvIdBinderConverter INSTANCE = new AdvIdBinderConverter(1);

    @Override // jd.l_2
    public final Object invoke(Object o) {
        IBinder it = (IBinder) o;
        k_2.e(it, "it");
        int classInit = b_2.a;
        IInterface localInterface = it.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface");
        // A same-process binder that already implements c_2 is returned as is. Any other binder
        // gets wrapped in a new proxy.
        if (localInterface == null || !(localInterface instanceof c_2)) {
            AdvIdServiceProxy advIdServiceProxy = new AdvIdServiceProxy();
            advIdServiceProxy.remote = it;
            return advIdServiceProxy;
        }
        return (c_2) localInterface;
    }

    public AdvIdBinderConverter(int arity) {
        super(arity);
    }
}
