package app.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ru.brametra.android.web.ui.register.registration.RegisterFragment;

/**
 * Base fragment that builds its component lazily and injects the fragment once, on its first
 * attach.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    public Context contextWrapper;
    public boolean usesCustomContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Because the field is volatile, other threads never see a
        // half-built component.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is created only once and is reused by later attaches and by getContext().
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context componentContextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the same activity. Attaching to a different one fails
        // this check.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // The flag keeps injection to a single run when both onAttach overloads run or the
        // fragment re-attaches.
        this.injected = true;
        ((RegisterFragmentInjector) generatedComponent()).inject((RegisterFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RegisterFragmentInjector) generatedComponent()).inject((RegisterFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views are inflated through a clone bound to this fragment, and the original inflater is
        // left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** The register screen's view set-up; it takes the view only. */
    public void onViewCreated(View view) {
    }

    /** Fragment.getString under the name the Java handlers use. */
    public final String k(int resId) {
        return getString(resId);
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when super.getContext() is null and usesCustomContext is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.usesCustomContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
