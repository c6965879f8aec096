package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for a dialog that gets its dependencies once, via generatedComponent() cast to DialogInjector.
 */
public abstract class HiltRegisterFirstDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public boolean contextInjected;
    public Context componentContext;
    /**
     * volatile so the double-checked creation in generatedComponent() never exposes a half-built manager to another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public HiltRegisterFirstDialogBase(){
        super();
    }
    public HiltRegisterFirstDialogBase(int contentLayoutId){
        super(contentLayoutId);
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment instead of the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is made once and kept, even if super.getContext() later returns something else.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        Context baseContext = super.getContext();
        // Returns null only with no base context and contextInjected unset; in every other case
        // the wrapper, built if needed.
        if (baseContext == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context attachedContext = this.componentContext;
        boolean sameContext = true;
        // A missing wrapper always passes; otherwise the activity from FragmentComponentManager.findActivity must match the new
        // one.
        if (attachedContext != null && FragmentComponentManager.findActivity(attachedContext) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    private void inject() {
        if (!this.injected) {
            // Flag first, so a second call from either onAttach skips injection.
            this.injected = true;
            ((DialogInjector)this.generatedComponent()).injectRegisterFirstDialog();
        }

    }

}
