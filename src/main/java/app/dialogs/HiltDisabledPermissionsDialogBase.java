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
 * Base for a dialog that gets its dependencies once, through the object returned by generatedComponent() cast to
 * the generated injector.
 */
public abstract class HiltDisabledPermissionsDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {


    public boolean contextInjected;
    public Context componentContext;
    /**
     * volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager,
     * not a partly constructed one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public HiltDisabledPermissionsDialogBase(){
        super();
    }

    public HiltDisabledPermissionsDialogBase(int contentLayoutId){
        super(contentLayoutId);
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this fragment get a context built around it rather than the plain
        // inflater's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // Built once; later calls keep the first wrapper even if super.getContext() changes.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        Context baseContext = super.getContext();
        // Null only while there is no base context and no wrapper has set contextInjected;
        // otherwise the wrapper is created on demand.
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
        // The first call, with no wrapper yet, always passes; a later one fails the check unless
        // FragmentComponentManager.findActivity reports the same activity.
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
            // Set before injecting, so the calls from both onAttach overloads inject only once.
            this.injected = true;
            ((HiltDisabledPermissionsDialog_GeneratedInjector)this.generatedComponent()).injectDisabledPermissionsDialog();
        }

    }
}
