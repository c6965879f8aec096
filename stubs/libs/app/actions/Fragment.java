// Stand-in for androidx.fragment's Fragment as the R8 lambdas read it (H = mView, d_4 unidentified; not public there).
package app.actions;

import android.view.View;

public class Fragment {
    public View H;
    public Object d_4;
}
