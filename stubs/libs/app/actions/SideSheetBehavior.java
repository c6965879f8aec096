// Stand-in for material's SideSheetBehavior and its private StateSettlingTracker as the R8 lambdas read them.
package app.actions;

import x0.c_2;

public class SideSheetBehavior {
    public c_2 i;
    public int h;

    public void x(int state) {}

    public static class StateSettlingTracker {
        public int a;
        public boolean b;
        public SideSheetBehavior this$0;

        public void a(int state) {}
    }
}
