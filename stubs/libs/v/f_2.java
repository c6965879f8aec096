// Stand-in for constraintlayout-core's ConstraintWidgetContainer, R8-renamed as w.b_2 uses it (w0 children,
// e0/f0 min size, z0 optimization level, y0 dependency graph, V() layout); most of these are not public there.
package v;

import java.util.ArrayList;

public class f_2 extends e_2 {
    public ArrayList w0 = new ArrayList();
    public int e0, f0, z0;
    public DependencyGraph y0 = new DependencyGraph();

    /**
     * Does nothing, unlike ConstraintWidgetContainer's layout pass.
     */
    public void V() {}

    public static class DependencyGraph {
        public boolean b_4;
    }
}
