// Stand-in for constraintlayout's ViewTransition as the R8 lambdas read it (p/q = set/clear tag ids, private there).
package app.actions;

public class ViewTransition {
    public int p, q;
}
