// Stand-in for AppMetrica's BillingMonitor, R8-renamed (no counterpart in mobmetricalib 3.16.2).
package com.yandex.metrica.impl.ob;

public interface k_2 {
    void a(i_2 config);

    void b() throws Throwable;
}
