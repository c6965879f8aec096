/*
 * Binds the splash layout. It maps the animation and container views into SplashBinding's fields
 * and keeps the dirty-flag bookkeeping, but evaluates no expressions, so each rebind only clears
 * the pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingMapper;
import ru.brametra.android.web.R;

public final class SplashBindingImpl extends SplashBinding {
    public long dirtyFlags;

    /**
     * Layout ids of the views located by id, each given a slot from 1 to 14 in the mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
        sViewsWithIds.put(R.id.animationLayout, 2);
        sViewsWithIds.put(R.id.logo_background, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.w, 5);
        sViewsWithIds.put(R.id.ork, 6);
        sViewsWithIds.put(R.id.k, 7);
        sViewsWithIds.put(R.id.here, 8);
        sViewsWithIds.put(R.id.animation_mash, 9);
        sViewsWithIds.put(R.id.infiniteAnimationLayout, 10);
        sViewsWithIds.put(R.id.infinite_animation_mash, 11);
        sViewsWithIds.put(R.id.infinite_logo, 12);
        sViewsWithIds.put(R.id.infiniteProgress, 13);
        sViewsWithIds.put(R.id.mainContainer, 14);
    }

    public SplashBindingImpl(View root) {
        // 15 slots: the root at 0 plus the 14 views from sViewsWithIds.
        this(root, BindingMapper.mapBindings(root, 15, sViewsWithIds));
    }

    /**
     * Only slots 2, 10 and 14 reach the base class, as the motion layout, the container layout and
     * the main container.
     */
    private SplashBindingImpl(View root, Object[] bindings) {
        super(
            root,
            (MotionLayout) bindings[2],
            (ConstraintLayout) bindings[10],
            (View) bindings[14]
        );

        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The -1 set above is replaced by bit 2 before the first rebind; invalidateAll uses
            // the same value.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Does nothing; the inherited viewModel field is left as it is.
     */
    @Override
    public final void setViewModel() {
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets the flags, after which hasPendingBindings
        // reports false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int bindingId, int index, Object value) {
        return false;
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
        // No variable is accepted, including a view model, so every id returns false.
        return false;
    }
}
