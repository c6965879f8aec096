// Hilt's ViewComponentManager.FragmentContextWrapper (package-private constructors) under its R8
// name: a wrapper around the one Hilt builds for the fragment.
package mc;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class i_2 extends ContextWrapper {
    public i_2(Context base, Fragment fragment) {
        // getBaseContext() yields Hilt's wrapper here, not base as in Hilt's class.
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public i_2(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
