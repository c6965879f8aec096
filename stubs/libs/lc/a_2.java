// Hilt's DefaultViewModelFactories.getFragmentFactory under its R8 name.
package lc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a1_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {}

    public static a1_2 a(Fragment fragment, ViewModelProvider.Factory delegate) {
        return a1_2.of(DefaultViewModelFactories.getFragmentFactory(fragment, delegate));
    }
}
