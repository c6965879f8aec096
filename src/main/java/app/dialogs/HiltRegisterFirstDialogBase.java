/*
 * Abstract bottom-sheet dialog base that sets up a Hilt component for the register-first dialog.
 * Attaching through x or y builds a single i_2 context wrapper and then injects once by casting
 * v()'s result to DialogInjector. v() creates the mc.f_2 manager lazily with double-checked
 * locking. h() and E() expose the wrapped context and a cloned inflater.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.z_2;

import mc.i_2;

public abstract class HiltRegisterFirstDialogBase extends com.google.android.material.bottomsheet.c_2 implements pc.b_2 {

    /**
     * Read by h(): when true, a null base context still returns the wrapper rather than null.
     */
    public boolean contextInjected;
    public i_2 componentContext;
    public volatile mc.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Once true, inject() skips the injector, which keeps repeated attach calls from injecting
     * twice.
     */
    public boolean injected = false;


    public HiltRegisterFirstDialogBase(){
        super();
    }
    public HiltRegisterFirstDialogBase(int contentLayoutId){
        super(contentLayoutId);
    }


    @Override
    public final a1_2 P() {
        return lc.a_2.a(this, super.P());
    }

    @Override
    public final LayoutInflater E(Bundle savedInstanceState) {
        LayoutInflater inflater = super.E(savedInstanceState);
        // Cloning gives inflated views an i_2 context made from this inflater and this fragment.
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper and reads the flag; both are kept afterwards.
        if (this.componentContext == null) {
            Context baseContext = super.h();
            this.componentContext = new i_2(baseContext, this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.h());
        }
    }

    @Override
    public final Context h() {
        Context baseContext = super.h();
        // Null is returned only when the base context is missing and contextInjected is false.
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
        // The component returned here must implement DialogInjector, because inject() casts to it.
        return this.componentManager.v();
    }


    @Override
    public final void x(Activity activity) {
        this.F = true;
        i_2 attachedContext = this.componentContext;
        boolean sameContext = true;
        // A missing wrapper always passes; otherwise the activity from findActivity must match the new
        // one.
        if (attachedContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(attachedContext) != activity) {
            sameContext = false;
        }

        z_2.q(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Building the wrapper after the check means the first attach compares against null and
        // passes.
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void y(Context context) {
        // The superclass's y completes before the wrapper is built and injection runs.
        super.y(context);
        this.ensureComponentContext();
        this.inject();
    }

    private void inject() {
        if (!this.injected) {
            // Marking injected before calling the injector stops any nested inject() call from
            // running it again.
            this.injected = true;
            ((DialogInjector)this.v()).injectRegisterFirstDialog();
        }

    }

}
