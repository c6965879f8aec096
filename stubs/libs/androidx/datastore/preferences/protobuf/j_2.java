// An R8-outlined helper that landed in this package: e(a, b) = new StringBuilder().append(a).append(b), as the
// chip tokenizer copy (editor.tokens.TokenSpanEditor) starts a chip's text.
package androidx.datastore.preferences.protobuf;

public final class j_2 {
    public static StringBuilder e(String first, String second) { return new StringBuilder().append(first).append(second); }
}
