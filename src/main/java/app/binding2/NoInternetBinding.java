/*
 * Shows or hides the root layout of a no-internet screen from the network flag in the splash view
 * model's state flow. Setting the view model, invalidating, or a new state value each set a dirty
 * bit and lead to a rebind. The rebind copies and clears the flags under the object lock,
 * re-registers the state flow in observer slot 0, and passes the connected flag to
 * ViewUtils.setShown.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.brametra.android.web.R;
import splash.SplashState;
import splash.SplashViewModel;
import ui.ViewUtils;

public final class NoInternetBinding extends ViewModelBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.work_here_logo, 2);
        viewIndexes.put(R.id.title, 3);
        viewIndexes.put(R.id.no_internet, 4);
        viewIndexes.put(R.id.error_title, 5);
        viewIndexes.put(R.id.error_message, 6);
        viewIndexes.put(R.id.error_message_autoreconnect, 7);
    }

    public NoInternetBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIndexes));
    }

    private NoInternetBinding(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 means a full rebind, bit 2 a new view model and bit 1 a new state value; R
            // treats all three alike through mask 7.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void R() {
        long dirtyFlags;
        // The flags are copied and cleared atomically, so a change reported while views update
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SplashViewModel viewModel = this.viewModel;
        long stateFlags = dirtyFlags & 7L;
        boolean connected = false;

        if (stateFlags != 0L) {
                SplashState state = null;
                kotlinx.coroutines.flow.StateFlow stateFlow;
                if (viewModel != null) {
                    stateFlow = viewModel.getState();
                } else {
                    stateFlow = null;
                }
                // Re-registering on every pass points slot 0 at the current view model's flow, so
                // a replaced view model stops driving this binding.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);

                if (stateFlow != null) {
                    state = (SplashState) stateFlow.getValue();
                }
                // With no view model, no flow or no state value, connected stays false and
                // setShown receives false.
                if (state != null) {
                    connected = state.isNetworkConnected();
                }
        }
        if (stateFlags != 0L) {
                ViewUtils.setShown(rootLayout, connected);
        }
    }

    @Override
    public final boolean X(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only slot 0 is observed; field id 0 is a value change, which sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    // --- DataBinding framework overrides ---

    @Override
    public final boolean U() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
