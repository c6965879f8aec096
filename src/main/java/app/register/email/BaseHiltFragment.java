/*
 * A Fragment base for Hilt injection: both onAttach overloads build the wrapped context once and
 * then call inject, which the injected flag limits to one run per instance. The component manager
 * is created lazily with double-checked locking on componentLock, and its v() result is cast to
 * FragmentInjector to inject. getContext hands out the wrapped context, and onViewCreated forwards
 * to a view-only hook.
 */
package app.register.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.z_2;


public abstract class BaseHiltFragment extends Fragment implements pc.b_2 {

    /**
     * Volatile so that the unlocked null check in v() sees a fully built manager.
     */
    public volatile mc.f_2 componentManager;
    public final Object componentLock = new Object();
    public mc.i_2 componentContext;
    public boolean contextWrapperNeeded;
    /**
     * Set before injecting, so a second onAttach call skips injection.
     */
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int resId) {
        super(resId);
    }

    @Override
    public final a1_2 getDefaultViewModelProviderFactory() {
        return lc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh context object rather than reusing
        // componentContext.
        return inflater.cloneInContext(new mc.i_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /** Email and phone share this base; the other fragment bases extend it and cast to their own injector. */
    protected void inject() {
        if (!injected) {
            injected = true;
            // Whatever v() returns must implement FragmentInjector, or this cast throws
            // ClassCastException.
            FragmentInjector fragmentInjector = (FragmentInjector) v();
            fragmentInjector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mc.i_2 contextWrapper = componentContext;
        z_2.q(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** The e-mail and phone screens' view set-up, run by onViewCreated with the view alone. */
    public void onViewCreated(View view) {
    }

    @Override
    public final Context getContext() {
        // When detached this returns null, unless contextWrapperNeeded was set, in which case the
        // wrapper built earlier is returned.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object v() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new mc.f_2(this);
                }
            }
        }
        return componentManager.v();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context has
        // changed.
        if (componentContext == null) {
            componentContext = new mc.i_2(super.getContext(), this);
            contextWrapperNeeded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
