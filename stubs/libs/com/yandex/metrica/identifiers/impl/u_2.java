// Stand-in for an R8-renamed class of the AppMetrica identifiers module (not in mobmetricalib 3.16.2); read for its class init.
package com.yandex.metrica.identifiers.impl;

public class u_2 {
    public static int a;
}
