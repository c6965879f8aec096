// Stand-in for an R8-renamed play-services-measurement internal: InitializationParams (the published AARs use zz* names).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class r1_2 {
    public Bundle g;
    public String e;
}
