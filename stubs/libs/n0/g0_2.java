// Stand-in for an unidentified R8-merged task class.
package n0;

public class g0_2 {
    public g0_2(int kind, Object owner) {}
}
