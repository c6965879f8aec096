// Stand-in for an R8-renamed play-services-measurement internal: a flag-class initializer (the published AARs use zz* names).
package com.google.android.gms.internal.measurement;

public class v9_2 {
    public static void a() {}
}
