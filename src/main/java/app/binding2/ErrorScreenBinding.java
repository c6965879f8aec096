/*
 * Binds a layout that has nothing to compute. The constructor finds its views through sViewIds,
 * tags the root with this binding and requests a rebind. The only state is dirtyFlags, which keeps
 * hasPendingBindings true until executeBindings zeroes it; invalidateAll sets it again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.brametra.android.web.R;

/**
 * Binding for a static no-internet layout. It has no variables and no observed fields.
 */
public final class ErrorScreenBinding extends BaseStatusBinding {
    /**
     * Gives slots 1 to 5 to the five ids, and slot 0 holds the ConstraintLayout cast in the
     * constructor, hence the 6 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Only bit 2 is ever set, by the constructor. executeBindings clears it.
     */
    public long dirtyFlags = -1;

    static {
        sViewIds.put(R.id.work_here_logo, 1);
        sViewIds.put(R.id.title, 2);
        sViewIds.put(R.id.no_internet, 3);
        sViewIds.put(R.id.error_title, 4);
        sViewIds.put(R.id.error_message, 5);
    }

    public ErrorScreenBinding(View view) {
        this(view, mapBindings(view, 6, sViewIds));
    }

    private ErrorScreenBinding(View view, Object[] bindings) {
        // Zero local observable fields, so onFieldChange is never expected to track anything.
        super(0, view, null);
        TextView textView = (TextView) bindings[5];
        TextView textView2 = (TextView) bindings[4];
        ImageView imageView = (ImageView) bindings[3];
        TextView textView3 = (TextView) bindings[2];
        ImageView imageView2 = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this under R.id.dataBinding lets a later lookup on the root view find this
        // binding.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending pass so hasPendingBindings reports true until the first
            // executeBindings.
            this.dirtyFlags = 2;
        }
        // Schedules the pass instead of running it inside the constructor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no change ever dirties this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions to apply. Clearing the flags is all a pass does.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void onStatusChanged() {
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Restores the constructor's value, so hasPendingBindings is true again until the next
            // executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }
}
