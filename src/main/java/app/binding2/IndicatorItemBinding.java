/*
 * Binds a small list row that shows a metro station: the station name from a MetroEntity goes into
 * the title view. A dirty-flag word tracks pending work, where bit 1 means a new entity and bit 2
 * means rebind everything. setViewModel and invalidateAll set bits and request a rebind, and
 * executeBindings clears them and writes the text.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.vacancy.entity.MetroEntity;
import binding.BindingMapper;
import ru.brametra.android.web.R;

public final class IndicatorItemBinding extends BaseIconBinding {

    /**
     * Starts at -1 with all bits set and is reset to 2 by the constructor; every read and write
     * happens while synchronized on this.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public IndicatorItemBinding(View view) {
        // Collects three views from the layout, indexed as the private constructor expects: root
        // layout at 0, title at 1, line indicator image at 2.
        this(view, BindingMapper.mapBindings(view, 3, viewIdMap));
    }

    private IndicatorItemBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String name;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MetroEntity viewModel = this.item;
        // Text is written only when bit 1 or 2 is set, and a null entity clears the title.
        // Example: after construction (2) and setViewModel (2 | 1 = 3), 3 & 3 is nonzero, so
        // stationName is shown.
        if ((flags & 3) == 0 || viewModel == null) {
            name = null;
        } else {
            name = viewModel.stationName;
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(MetroEntity vm) {
        this.item = vm;
        synchronized (this) {
            this.dirtyFlags = 1 | this.dirtyFlags;
        }
        notifyPropertyChanged(BR.metro);
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.line_indicator, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.metro == variableId) {
            setViewModel((MetroEntity) variable);
        } else {
            return false;
        }
        return true;
    }
}
