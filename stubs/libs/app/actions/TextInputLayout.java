// Stand-in for material's TextInputLayout with its R8-renamed private field d.
package app.actions;

import android.view.View;

public class TextInputLayout {
    public View d;
}
