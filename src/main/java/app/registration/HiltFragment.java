/*
 * Base for the registration fragment: on attach it sets up contextWrapper once, then injects the
 * fragment through RegisterFragmentInjector, using the object that v() returns. The injected flag
 * limits injection to one run. Both onAttach overloads do run, because the framework's
 * onAttach(Context) also calls onAttach(Activity) when an activity hosts the fragment. getContext
 * and onGetLayoutInflater hand out i_2 objects in place of the plain host context.
 */
package app.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.z_2;

import mc.f_2;
import mc.i_2;
import pc.b_2;
import ru.brametra.android.web.ui.register.registration.RegisterFragment;

public abstract class HiltFragment extends Fragment implements b_2 {

    /**
     * Null until initContextWrapper first runs; after that the same instance is kept, so onAttach
     * can compare its activity with a new host.
     */
    public i_2 contextWrapper;
    /**
     * When true, getContext keeps returning contextWrapper even after super.getContext() has
     * become null.
     */
    public boolean usesCustomContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object v() {
        // Double-checked locking: the outer check skips the lock once the field is set, and the
        // inner check stops two threads that both saw null from creating two instances; volatile
        // makes the new reference visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.v();
    }

    public final void initContextWrapper() {
        // The wrapper is created only once and is reused by later attaches and by getContext().
        if (this.contextWrapper == null) {
            this.contextWrapper = new i_2(super.getContext(), this);
            this.usesCustomContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i_2 componentContextWrapper = this.contextWrapper;
        // The condition holds on first attach (no wrapper yet) or when the wrapper's activity is
        // the one now attaching; a fragment re-attached to a different activity fails it.
        z_2.q(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting; the cast means only a RegisterFragment can attach
        // without a ClassCastException.
        this.injected = true;
        ((RegisterFragmentInjector) v()).inject((RegisterFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RegisterFragmentInjector) v()).inject((RegisterFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext takes a Context, so each call builds a new i_2 from the parent inflater,
        // and views inflated by this fragment use it instead of the host's context.
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final a1_2 getDefaultViewModelProviderFactory() {
        return lc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Bundle is dropped here, so the one-argument hook cannot read saved state from it.
        onViewCreated(view);
    }

    /** The register screen's view set-up; it takes the view only. */
    public void onViewCreated(View view) {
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
