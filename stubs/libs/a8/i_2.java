// Stand-in for firebase-common's DelegatingScheduledFuture (R8 name; u = set, v = setException) and its completer interface.
package a8;

public class i_2 {
    public void u(Object result) {}

    public void v(Exception e) {}

    public interface b_2 {}
}
