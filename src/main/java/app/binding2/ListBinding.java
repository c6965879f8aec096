/*
 * Binds a VacancyPreviewListViewModel to the list screen. The view model's uiState decides whether
 * the error texts and icon or the RecyclerView are shown, and the two buttons forward clicks to
 * onLogin and onRegister. Changes are recorded in dirtyFlags: flag 1 for a uiState change from X,
 * flag 2 for a new view model and flag 4 for a full bind. R reads and clears these in one locked
 * step before it touches any view.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.vacancy.preview.VacancyPreviewListViewModel;
import app.vacancy.preview.VacancyPreviewState;
import app.ui.ViewUtils;

import ru.brametra.android.web.R;

public final class ListBinding extends ListBaseBinding implements ClickListener.Listener {
    /**
     * Maps register_login_bg to slot 7 of the eight-slot array that mapBindings fills; that slot
     * is never passed to the base class.
     */
    public static final SparseIntArray viewIdIndices;
    public final ClickListener firstClickListener;
    public long dirtyFlags;
    public final ClickListener secondClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.register_login_bg, 7);
    }

    public ListBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIdIndices));
    }

    private ListBinding(View view, Object[] mapBindings) {
        // Slot 1 is the list, slots 2 and 3 are the first and second buttons, slot 4 is the image,
        // slot 5 the subtitle and slot 6 the title, while slot 0 is the root CoordinatorLayout.
        super(view, (TextView) mapBindings[6], (TextView) mapBindings[5], (Button) mapBindings[2], (Button) mapBindings[3], (ImageView) mapBindings[4], (RecyclerView) mapBindings[1]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.firstButton.setTag(null);
        ((CoordinatorLayout) mapBindings[0]).setTag(null);
        this.secondButton.setTag(null);
        this.iconView.setTag(null);
        this.itemList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // 4 replaces the construction value of -1, so the first R sees only the full-bind
            // flag, which falls inside mask 7 and also attaches the listeners.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void R() {
        kotlinx.coroutines.flow.StateFlow uiState;
        VacancyPreviewState value = null;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VacancyPreviewListViewModel vacancyPreviewListViewModel = this.viewModel;
        // Mask 7 covers all three flags; a view model with no uiState, or no view model at all,
        // leaves the error flag false.
        long j2 = j & 7;
        boolean z = false;
        if (j2 != 0) {
            if (vacancyPreviewListViewModel != null) {
                uiState = vacancyPreviewListViewModel.getUiState();
            } else {
                uiState = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            if (uiState != null) {
                value = (VacancyPreviewState) uiState.getValue();
            }
            if (value != null) {
                z = value.isError();
            }
        }
        if (j2 != 0) {
            ViewUtils.setVisible(this.titleText, z);
            ViewUtils.setVisible(this.subtitleText, z);
            ViewUtils.setVisible(this.iconView, z);
            // One isError value feeds setVisible for the three error views and setGone for the
            // list, so all four switch in the same pass.
            ViewUtils.setGone(this.itemList, z);
        }
        // Listeners are set only on a full bind; they read viewModel at click time, so a later
        // setViewModel needs no new listener.
        if ((j & 4) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final boolean U() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean X(int i, int i2, Object obj) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) obj;
        // Only local field 0 with i2 equal to 0 sets flag 1 and reports a change; any other pair
        // returns false and leaves the flags untouched.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int i) {
        // Id 1 comes from firstButton and calls onLogin, and id 2 comes from secondButton and
        // calls onRegister; a click before a view model is set does nothing.
        if (i != 1) {
            if (i == 2) {
                VacancyPreviewListViewModel vacancyPreviewListViewModel = this.viewModel;
                if (vacancyPreviewListViewModel != null) {
                    vacancyPreviewListViewModel.onRegister();
                }
            }
            return;
        }
        VacancyPreviewListViewModel vacancyPreviewListViewModel2 = this.viewModel;
        if (vacancyPreviewListViewModel2 != null) {
            vacancyPreviewListViewModel2.onLogin();
        }
    }

    @Override
    public final void setViewModel(VacancyPreviewListViewModel vacancyPreviewListViewModel) {
        this.viewModel = vacancyPreviewListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending flags 1 and 2 are dropped, but flag 4
            // alone passes mask 7, so the next pass still rebinds everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VacancyPreviewListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
