/*
 * Abstract bottom-sheet dialog base that wires a Hilt component into the fragment. On either
 * attach path (x or y) it builds an i_2 wrapper around the base context once, then runs injection
 * once through the object returned by v(). v() lazily creates the mc.f_2 component manager under a
 * lock and delegates to it. h() and E() hand out wrapped contexts and inflaters. The fields
 * componentContext, contextInjected and injected carry that state between the calls.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.z_2;

import mc.i_2;

public abstract class HiltDisabledPermissionsDialogBase extends com.google.android.material.bottomsheet.c_2 implements pc.b_2 {


    /**
     * Taken from FragmentGetContextFix when the wrapper is first built; h() reads it to decide
     * whether a missing base context still yields the wrapper.
     */
    public boolean contextInjected;
    public i_2 componentContext;
    public volatile mc.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject() so the injector runs only once, although both x and y call it.
     */
    public boolean injected = false;


    public HiltDisabledPermissionsDialogBase(){
        super();
    }

    public HiltDisabledPermissionsDialogBase(int contentLayoutId){
        super(contentLayoutId);
    }


    @Override
    public final a1_2 P() {
        return lc.a_2.a(this, super.P());
    }

    @Override
    public final LayoutInflater E(Bundle savedInstanceState) {
        LayoutInflater inflater = super.E(savedInstanceState);
        // The inflater is cloned with an i_2 context built from the inflater and this fragment, so
        // views inflated here get that context instead of the plain one.
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built at most once; later calls keep the first one even if super.h() has
        // since changed.
        if (this.componentContext == null) {
            Context baseContext = super.h();
            this.componentContext = new i_2(baseContext, this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.h());
        }
    }

    @Override
    public final Context h() {
        Context baseContext = super.h();
        // With no base context, null is returned unless contextInjected is true, in which case the
        // existing or newly built wrapper is returned.
        if (baseContext == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final Object v() {
        // Double-checked lazy creation of the component manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new mc.f_2(this);
                }
            }
        }

        // inject() casts this result to HiltDisabledPermissionsDialog_GeneratedInjector, so the
        // component must implement that interface.
        return this.componentManager.v();
    }

    @Override
    public final void x(Activity activity) {
        this.F = true;
        i_2 attachedContext = this.componentContext;
        boolean sameContext = true;
        // The first call, with no wrapper yet, always passes; a later one fails the check unless
        // findActivity reports the same activity.
        if (attachedContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(attachedContext) != activity) {
            sameContext = false;
        }

        z_2.q(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs only after the check, so on the first attach componentContext is still null and the
        // check passes.
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void y(Context context) {
        // The superclass's y runs first; the wrapper and injection follow it.
        super.y(context);
        this.ensureComponentContext();
        this.inject();
    }

    private void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a call back into inject() during
            // injection does nothing.
            this.injected = true;
            ((HiltDisabledPermissionsDialog_GeneratedInjector)this.v()).injectDisabledPermissionsDialog();
        }

    }
}
