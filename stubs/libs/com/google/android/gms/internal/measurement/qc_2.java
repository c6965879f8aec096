// Stand-in for an R8-renamed play-services-measurement internal: holder of a memoized flag supplier (the published AARs use zz* names).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class qc_2 {
    public static Supplier b;
}
