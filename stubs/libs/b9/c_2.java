// Stand-in for FirebaseInstallations with its R8-renamed members (m = lock, d = doRegistrationOrRefresh).
package b9;

public class c_2 {
    public static Object m;

    public void d(boolean force) {}
}
