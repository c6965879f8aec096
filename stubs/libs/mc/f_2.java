// Hilt's FragmentComponentManager under its R8 name: v() is generatedComponent().
package mc;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object v() {
        return generatedComponent();
    }
}
