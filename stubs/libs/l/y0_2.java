// Stand-in for an unidentified R8-renamed appcompat class.
package l;

public class y0_2 {
    public void c(boolean value) {}
}
