/*
 * Fragment component builder: build() creates a new FragmentInjector from the app component and
 * the MainActivityComponent that created this scope.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ComponentScope implements FragmentComponentBuilder {
    public final MainActivityComponent mainComponent;
    public final AppComponent appModule;

    public ComponentScope(
            AppComponent appModule,
            ServiceModule serviceModule,
            MainActivityComponent mainActivityComponent
    ) {
        this.appModule = appModule;
        this.mainComponent = mainActivityComponent;
    }

    @Override
    public ComponentScope fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentInjector build() {
        return new FragmentInjector(appModule, mainComponent);
    }
}
