// Stand-in for an R8-renamed AppMetrica billing-monitor internal (no counterpart in mobmetricalib 3.16.2).
package com.yandex.metrica.impl.ob;

public interface l_2 {}
