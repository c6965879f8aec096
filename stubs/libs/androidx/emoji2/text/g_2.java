// Stand-in for emoji2's font-request metadata loader under its R8 name (c = load).
package androidx.emoji2.text;

public class g_2 {
    public static class b_2 {
        public void c() {}
    }
}
