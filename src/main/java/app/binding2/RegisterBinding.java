package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout with no bound inputs. R only clears dirtyFlags and X returns false for every id.
 */
public final class RegisterBinding extends RegisterBaseBinding {
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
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

    /**
     * Views are passed straight to the base. dirtyFlags starts at 0 and nothing here sets it, so U
     * reports no pending work.
     */
    public RegisterBinding(View view, Button loginButton, Button registrationButton, ImageView signUpImage, ConstraintLayout rootLayout) {
        super(view, loginButton, registrationButton, signUpImage, rootLayout);
    }

    /** Finds the layout's views for DataBinderMapperImpl, which cannot call the protected mapBindings. */
    public static Object[] mapBindings(View view) {
        return mapBindings(null, view, 8, null, viewIdIndices);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
