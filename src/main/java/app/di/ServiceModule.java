package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Retained-scope component holding the app component and the provider for RetainedState.
 */
public final class ServiceModule extends ViewComponentBase {
    public final AppComponent appModule;
    public final Provider<ActivityRetainedLifecycle> viewModelProvider;
    public final ServiceModule selfReference = this;

    public ServiceModule(AppComponent appModule) {
        this.appModule = appModule;
        // ViewModelFactory creates a new RetainedLifecycleImpl on each get(). Whether instances are
        // reused is decided by the DoubleCheck wrapper.
        this.viewModelProvider = DoubleCheck.provider(new ViewModelFactory<>());
    }

    @Override
    public ComponentPair activityComponentBuilder() {
        // The scope pairs the app component with this same module instance.
        return new ComponentPair(
                appModule, selfReference
        );
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelProvider.get();
    }

    public static final class ViewModelFactory<T> implements Provider<T> {

        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
