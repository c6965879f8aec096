// Stand-in for ConstraintLayout as w.b_2 uses it: its Measurer (R8 name b_2) is package-private in constraintlayout.
package w;

public class ConstraintLayout {
    public static class b_2 {
        /**
         * Measures nothing, unlike ConstraintLayout's Measurer.
         */
        public void b(v.e_2 widget, w.b_2.a_2 measure) {}
    }
}
