// Stand-in for the completer of firebase-common's DelegatingScheduledFuture under its R8 name.
package a8;

public class i_2$a implements i_2.b_2 {
    public i_2 this$0;
}
