// Stands for the Bones skeleton library's "bone shape type" action on a view (not served). Plain stand-in.
package q3;

import android.view.View;

public final class c_2 {
    public final View view;

    public c_2(View view) {
        this.view = view;
    }

    public void invoke() {
    }
}
