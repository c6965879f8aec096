package app.binding2;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Exposes the motion layout and container of the splash layout. It has no bound variables.
 */
public abstract class SplashBinding extends ViewDataBinding {
    public final MotionLayout motionLayout;

    public SplashBinding(View root, MotionLayout motion, ConstraintLayout container) {
        super(null, root, 0);
        this.motionLayout = motion;
        this.containerLayout = container;
    }

    public final ConstraintLayout containerLayout;

    public abstract void setViewModel();
}
