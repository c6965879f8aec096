/*
 * Activity component builder holding the app component and a ServiceModule; build() creates a new
 * MainActivityComponent from both each time.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentPair implements ActivityComponentBuilder {
    public final AppComponent appModule;
    public final ServiceModule activityModule;

    public ComponentPair(AppComponent appComponent, ServiceModule activityModule) {
        this.appModule = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public ComponentPair activity(Activity activity) {
        return this;
    }

    @Override
    public MainActivityComponent build() {
        return new MainActivityComponent(appModule, activityModule);
    }
}
