// Stand-in for an R8-renamed play-services-measurement internal: a preference-change listener (the published AARs use zz* names).
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

public class b6_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public b6_2(int kind, Object owner) {}

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {}
}
