// kotlin.Pair under another name: base.Pair2 (the bindings read its fields).
package core;

public final class Pair2<A, B> extends base.Pair2<A, B> {
    public Pair2(A first, B second) {
        super(first, second);
    }
}
