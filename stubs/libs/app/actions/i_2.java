// Stand-in for androidx.activity's back-dispatcher lifecycle observer under its R8 name.
package app.actions;

public class i_2 {
    public i_2(k_2 activity, b0_2 dispatcher) {}
}
