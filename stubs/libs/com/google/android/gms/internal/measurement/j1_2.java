// Stand-in for an R8-renamed play-services-measurement internal: a bundle-receiver callback (the published AARs use zz* names).
package com.google.android.gms.internal.measurement;

public class j1_2 {}
