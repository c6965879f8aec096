// Stand-in for constraintlayout-core's ConstraintWidget, R8-renamed as w.b_2 uses it (V behaviours, Z ratio,
// u[] match-constraint defaults, F has-baseline, u()/o() width/height, S/P/M set width/height/baseline).
package v;

public class e_2 {
    public enum a_2 { FIXED, MATCH_CONSTRAINT }

    public a_2[] V = new a_2[2];
    public float Z;
    public int[] u = new int[2];
    public boolean F;

    /**
     * Always 0, and S, P, M store nothing, unlike ConstraintWidget.
     */
    public int u() {
        return 0;
    }

    public int o() {
        return 0;
    }

    public void S(int width) {}

    public void P(int height) {}

    public void M(int baseline) {}
}
