// Stand-in for customview's ViewDragHelper under its R8 name (f = continueSettling).
package x0;

public class c_2 {
    public boolean f() {
        // Always false here, while ViewDragHelper's continueSettling is true as long as a settle
        // is still running.
        return false;
    }
}
