/*
 * Measurement helper for constraint-layout widgets. c() gathers a container's children that have a
 * match-constraint dimension on either axis into list a. a() fills the reused a_2 record from one
 * widget's behaviors and sizes, lets a measurer (cast to ConstraintLayout.b_2) fill in results,
 * and writes them back to the widget. b() sets a layout's size with e0 and f0 zeroed around the
 * calls, then stores flags on container c and calls its V().
 */
package w;

import java.util.ArrayList;

public final class b_2 {


    /**
     * Cleared and refilled on each call to c.
     */
    public final ArrayList<v.e_2> a = new ArrayList<>();
    /**
     * Single record reused by every call to a, so its fields always hold the latest measurement.
     */
    public final a_2 b = new a_2();
    /**
     * The container that b updates with flags and then runs V() on, whatever layout b was given.
     */
    public final v.f_2 c;

    public b_2(v.f_2 c){
        this.c = c;
    }

    /**
     * Returns measure.i, which is reset to false here and set only if the measurer changes it.
     */
    public final boolean a(int measureType, v.e_2 constraintWidget, b_3 measurer) {
        a_2 measure = this.b;
        measure.a = constraintWidget.V[0];
        measure.b = constraintWidget.V[1];
        measure.c = constraintWidget.u();
        measure.d = constraintWidget.o();
        measure.i = false;
        measure.j = measureType;
        v.e_2.a_2 horizontalBehavior = measure.a;
        v.e_2.a_2 matchConstraint = v.e_2.a_2.MATCH_CONSTRAINT;
        boolean horizontalMatch = horizontalBehavior == matchConstraint;
        boolean verticalMatch;
        if (measure.b == matchConstraint) {
            verticalMatch = true;
        } else {
            verticalMatch = false;
        }

        boolean horizontalRatio;
        // A side is ratio-driven only if it is match-constraint and Z is positive; for example, Z
        // of 0 leaves both flags false, so neither behavior is replaced.
        if (horizontalMatch && constraintWidget.Z > (float)0) {
            horizontalRatio = true;
        } else {
            horizontalRatio = false;
        }

        boolean verticalRatio;
        if (verticalMatch && constraintWidget.Z > (float)0) {
            verticalRatio = true;
        } else {
            verticalRatio = false;
        }

        // A ratio-driven side in mode 4 is measured as a fixed size.
        if (horizontalRatio && constraintWidget.u[0] == 4) {
            measure.a = v.e_2.a_2.FIXED;
        }

        if (verticalRatio && constraintWidget.u[1] == 4) {
            measure.b = v.e_2.a_2.FIXED;
        }

        ((ConstraintLayout.b_2) measurer).b(constraintWidget, measure);
        // The measurer's outputs are copied back into the widget: e through S, f through P, h into
        // F and g through M.
        constraintWidget.S(measure.e);
        constraintWidget.P(measure.f);
        constraintWidget.F = measure.h;
        constraintWidget.M(measure.g);
        // j goes back to 0, so the measure type only applies during the measurer call.
        measure.j = 0;
        return measure.i;
    }

    public final void b(v.f_2 layout, int flags, int widthSize, int heightSize) {
        // e0 and f0 are zeroed while S and P run and restored afterwards; a saved value of -5
        // comes back as 0.
        int savedMinWidth = layout.e0;
        int savedMinHeight = layout.f0;
        layout.e0 = 0;
        layout.f0 = 0;
        layout.S(widthSize);
        layout.P(heightSize);
        // Restore the saved values, never below zero.
        if (savedMinWidth < 0) {
            layout.e0 = 0;
        } else {
            layout.e0 = savedMinWidth;
        }

        if (savedMinHeight < 0) {
            layout.f0 = 0;
        } else {
            layout.f0 = savedMinHeight;
        }

        v.f_2 container = this.c;
        // flags are stored on c before V() runs on c.
        container.z0 = flags;
        container.V();
    }


    /**
     * Record shared with the measurer: a and b are the two behaviors, c and d the widget's u() and
     * o(), j the measure type, and e, f, g, h and i are the results that a reads back.
     */
    public static final class a_2 {

        public v.e_2.a_2 a;

        public v.e_2.a_2 b;

        public int c;

        public int d;

        public int e;

        public int f;

        public int g;

        public boolean h;

        public boolean i;

        public int j;

    }


    /**
     * Type of a's measurer argument; a casts it to ConstraintLayout.b_2, so any other
     * implementation fails with ClassCastException.
     */
    public interface b_3{}






    public final void c(v.f_2 layout) {
        ArrayList<v.e_2> matchConstraintWidgets = a;
        matchConstraintWidgets.clear();
        int widgetsCount = layout.w0.size();

        // Collect children that have a match-constraint dimension on either axis.
        for(int i = 0; i < widgetsCount; ++i) {
            v.e_2 widget = (v.e_2)layout.w0.get(i);
            v.e_2.a_2[] behaviors = widget.V;
            v.e_2.a_2 horizontalBehavior = behaviors[0];
            v.e_2.a_2 matchConstraint = v.e_2.a_2.MATCH_CONSTRAINT;
            if (horizontalBehavior == matchConstraint || behaviors[1] == matchConstraint) {
                matchConstraintWidgets.add(widget);
            }
        }
        // Set on the layout's y0 after collecting, even when no child matched.
        layout.y0.b_4 = true;
    }

}
