/*
 * Binds a list row with a title, a line indicator image and a remove icon, but exposes no
 * variables, so setVariable rejects every id. Each pass of executeBindings with bit 1 or 2 set
 * writes null into the title; within this class the constructor and invalidateAll are what set
 * those bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BindingMapper;
import ru.brametra.android.web.R;

public final class LineIndicatorBinding extends TextItemBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public LineIndicatorBinding(View view) {
        // Maps four views: root layout at 0, title at 1, and the two viewIdMap entries at 2 and 3.
        this(view, BindingMapper.mapBindings(view, 4, viewIdMap));
    }

    private LineIndicatorBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[1]);
        AppCompatImageView lineIndicator = (AppCompatImageView) bindings[2];
        ImageView remove = (ImageView) bindings[3];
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
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 matches both bits; since nothing here sets bit 1, this runs after construction or
        // invalidateAll.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);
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

    static {
        viewIdMap.put(R.id.lineIndicator, 2);
        viewIdMap.put(R.id.remove, 3);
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
        // No layout variables exist here, so every id is reported as unknown.
        return false;
    }
}
