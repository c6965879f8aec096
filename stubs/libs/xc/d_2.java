// kotlin.Pair under another name (the bindings read its fields).
package xc;

public final class d_2<A, B> {
    public final A first;
    public final B second;

    public d_2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
