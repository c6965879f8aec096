// Stand-in for AppMetrica's billing UtilsProvider, R8-renamed (no counterpart in mobmetricalib 3.16.2).
package com.yandex.metrica.impl.ob;

import java.util.concurrent.Executor;

public interface j_2 {
    Executor a();

    Executor c();

    m_2 d();

    l_2 e();

    o_2 f();
}
