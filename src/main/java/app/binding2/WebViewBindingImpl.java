/*
 * Finishes WebViewBinding for a layout with no binding expressions. The constructor casts the
 * mapped slots, and the dirty flags only track whether the initial pass has run. executeBindings
 * just clears them, and onFieldChange and setVariable reject everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingMapper;
import ru.brametra.android.web.R;

public final class WebViewBindingImpl extends WebViewBinding {

    // Views that have an id but no binding expression, with their slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, then the constructor replaces it with 0x2 for the initial pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 come after the root in slot 0, hence the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar_nav, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.browserProgress, 3);
    }

    public WebViewBindingImpl(View view) {
        this(view, BindingMapper.mapBindings(view, 4, sViewsWithIds));
    }
    private WebViewBindingImpl(View view, Object[] bindings) {
        super(view
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The only bit ever set. hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so any change report is ignored.
        return false;
    }

    /**
     * Nothing is bound, so the pass only clears the pending bit.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
