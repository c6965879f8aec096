package app.binding2;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingMapper;

/**
 * Exposes the motion layout and container of the splash layout. It has no bound variables.
 */
public abstract class SplashBinding extends BindingMapper {
    public final MotionLayout motionLayout;

    public SplashBinding(View root, MotionLayout motion, ConstraintLayout container) {
        super(0, root, null);
        this.motionLayout = motion;
        this.containerLayout = container;
    }

    public final ConstraintLayout containerLayout;

    public abstract void setViewModel();
}
