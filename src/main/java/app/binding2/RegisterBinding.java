/*
 * Binds the first registration dialog with no variables and no observed data: setVariable rejects
 * every id, X reports no change, and R only clears the pending flags. viewIdIndices lists seven
 * view ids in slots 1 to 7, and viewsWithIds exposes the same array again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RegisterBinding extends RegisterBaseBinding {
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    /**
     * No local field is observed here, so every field change is reported as unchanged.
     */
    @Override
    public final boolean X(int i, int i2, Object obj) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(ru.brametra.android.web.R.id.close, 1);
        sparseIntArray.put(ru.brametra.android.web.R.id.sign_up_image, 2);
        sparseIntArray.put(ru.brametra.android.web.R.id.register_title, 3);
        sparseIntArray.put(ru.brametra.android.web.R.id.register_message, 4);
        sparseIntArray.put(ru.brametra.android.web.R.id.register_login_bg, 5);
        sparseIntArray.put(ru.brametra.android.web.R.id.login, 6);
        sparseIntArray.put(ru.brametra.android.web.R.id.registration, 7);
    }

    /** viewIdIndices under the name the mapper uses */
    public static final SparseIntArray viewsWithIds = viewIdIndices;

    /**
     * Views are passed straight to the base. dirtyFlags starts at 0; invalidateAll sets it and R
     * clears it, so U reports pending work only in between.
     */
    public RegisterBinding(View view, Button loginButton, Button registrationButton, ImageView signUpImage, ConstraintLayout rootLayout) {
        super(view, loginButton, registrationButton, signUpImage, rootLayout);
    }

    @Override
    public final void R() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags; after invalidateAll sets the
            // value to 1, a single R brings U back to false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean U() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable ids are known, so a caller that sets one gets false and the value is
        // dropped.
        return false;
    }
}
