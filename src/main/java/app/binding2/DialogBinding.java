/*
 * Binds a dialog layout that has no variables and observes no data. The constructor gathers views
 * by id into an array and hands the typed ones to the base class. It then sets one dirty bit so
 * that a first rebind runs, and that rebind (R) only clears the bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.brametra.android.web.R;

public final class DialogBinding extends DialogBindingBase {
    /**
     * Maps layout view ids to slots in the array that mapBindings fills; the slot numbers match
     * the indexes cast in the private constructor.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.close, 1);
        viewIndexes.put(R.id.sign_up_image, 2);
        viewIndexes.put(R.id.dialog_title, 3);
        viewIndexes.put(R.id.dialog_message, 4);
        viewIndexes.put(R.id.register_login_bg, 5);
        viewIndexes.put(R.id.ok, 6);
        viewIndexes.put(R.id.change_permissions_manually, 7);
    }

    public DialogBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIndexes));
    }

    private DialogBinding(View view, Object[] bindings) {
        super(view, (Button) bindings[7], (Button) bindings[6], (ImageView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3], (ConstraintLayout) bindings[0]);

        dialogLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only dirty flag this binding uses; it replaces the -1 start value
            // before the first rebind is requested.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void R() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean X(int localFieldId, int fieldId, Object object) {
        // No field is observed, so a reported change never marks anything dirty.
        return false;
    }

    // --- DataBinding framework overrides ---

    @Override
    public final boolean U() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
