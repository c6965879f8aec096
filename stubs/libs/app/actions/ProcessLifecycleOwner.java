// Stand-in for lifecycle-process's ProcessLifecycleOwner as the R8 lambdas read it (counters, flags and registry; not public there).
package app.actions;

import androidx.lifecycle.Lifecycle;

public class ProcessLifecycleOwner {
    public int a, b;
    public boolean c, d;
    public Registry f;

    public static class Registry {
        public void f(Lifecycle.Event event) {}
    }
}
