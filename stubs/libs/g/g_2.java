// Stand-in for appcompat's serial-executor task under its R8 name (a = scheduleNext).
package g;

public class g_2 {
    public static class c_2 {
        public void a() {}
    }
}
