/*
 * Supplies a single value picked by a fixed integer selector. Each call to get() reads the current
 * object from one holder class's static b supplier, casts it to the type that holder yields, and
 * calls one accessor on it, so nothing is cached and each call sees whatever the supplier returns
 * at that moment. Several branches narrow the accessor's result to int before it is boxed, and
 * every result leaves as Object through the ValueProvider interface.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.aa_2;
import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.ba_2;
import com.google.android.gms.internal.measurement.bb_2;
import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.cd_2;
import com.google.android.gms.internal.measurement.dc_2;
import com.google.android.gms.internal.measurement.dd_2;
import com.google.android.gms.internal.measurement.eb_2;
import com.google.android.gms.internal.measurement.ec_2;
import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.fb_2;
import com.google.android.gms.internal.measurement.fc_2;
import com.google.android.gms.internal.measurement.gb_2;
import com.google.android.gms.internal.measurement.ic_2;
import com.google.android.gms.internal.measurement.jc;
import com.google.android.gms.internal.measurement.kc_2;
import com.google.android.gms.internal.measurement.pc_2;
import com.google.android.gms.internal.measurement.qc_2;
import com.google.android.gms.internal.measurement.t9_2;
import com.google.android.gms.internal.measurement.u9_2;
import com.google.android.gms.internal.measurement.ua_2;
import com.google.android.gms.internal.measurement.vc_2;
import com.google.android.gms.internal.measurement.wc_2;
import com.google.android.gms.internal.measurement.xa_2;
import com.google.android.gms.internal.measurement.ya_2;

public final class ProviderValueSupplier implements ValueProvider {
    /**
     * Selector read on every get(); values 0 to 28 each have their own branch, and any other
     * value, including a negative one, reaches the default branch.
     */
    public final int kind;

    public ProviderValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Each branch calls b.get() itself, so providers with different kinds that share a holder,
        // such as the many u9_2 branches, do not share a fetched instance.
        switch (this.kind) {
            case 0:
                return ((t9_2) u9_2.b.get()).O();
            case 1:
                // The int cast narrows the accessor's result; if that result is a long, only the
                // low 32 bits remain, so 4294967297 would come back as 1.
                return (int) ((t9_2) u9_2.b.get()).A();
            case 2:
                return ((ya_2) ab_2.b.get()).e();
            case 3:
                return ((t9_2) u9_2.b.get()).d();
            case 4:
                return (int) ((t9_2) u9_2.b.get()).C();
            case 5:
                return ((ic_2) fc_2.b.get()).j();
            case 6:
                return ((ic_2) fc_2.b.get()).h();
            case 7:
                return (int) ((ic_2) fc_2.b.get()).g();
            case 8:
                return ((t9_2) u9_2.b.get()).h();
            case 9:
                return (int) ((t9_2) u9_2.b.get()).m();
            case 10:
                return (int) ((t9_2) u9_2.b.get()).a();
            case 11:
                return ((t9_2) u9_2.b.get()).t();
            case 12:
                return (int) ((t9_2) u9_2.b.get()).l();
            case 13:
                return ((t9_2) u9_2.b.get()).K();
            case 14:
                return ((t9_2) u9_2.b.get()).S();
            case 15:
                return ((t9_2) u9_2.b.get()).j();
            case 16:
                return ((t9_2) u9_2.b.get()).Y();
            case 17:
                return ((t9_2) u9_2.b.get()).x();
            case 18:
                return ((fa_2) ca_2.b.get()).h();
            case 19:
                return ((t9_2) u9_2.b.get()).E();
            case 20:
                return ((jc) kc_2.b.get()).e();
            case 21:
                return ((eb_2) bb_2.b.get()).f();
            case 22:
                return ((dc_2) ec_2.b.get()).e();
            case 23:
                return ((cd_2) dd_2.b.get()).e();
            case 24:
                return (int) ((aa_2) ba_2.b.get()).e();
            case 25:
                return ((xa_2) ua_2.b.get()).g();
            case 26:
                return ((pc_2) qc_2.b.get()).f();
            case 27:
                return ((vc_2) wc_2.b.get()).g();
            case 28:
                return ((vc_2) wc_2.b.get()).i();
            // Reached for every kind not listed above, so an out-of-range selector returns this
            // value rather than failing.
            default:
                return ((fb_2) gb_2.b.get()).e();
        }
    }
}
