// Stand-in for an R8-renamed play-services-measurement internal: a flag interface (the published AARs use zz* names).
package com.google.android.gms.internal.measurement;

public interface t9_2 {
    Object O();
    long A();
    Object d();
    long C();
    Object h();
    long m();
    long a();
    Object t();
    long l();
    Object K();
    Object S();
    Object j();
    Object Y();
    Object x();
    Object E();
}
