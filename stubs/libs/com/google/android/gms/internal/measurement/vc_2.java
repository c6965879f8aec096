// Stand-in for an R8-renamed play-services-measurement internal: a flag interface (the published AARs use zz* names).
package com.google.android.gms.internal.measurement;

public interface vc_2 {
    Object g();
    Object i();
}
