package app.binding2;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingMapper;
import app.mainflow.MainActivityViewModel;


/**
 * Exposes the motion layout and container of the splash layout. It has no bound variables.
 */
public abstract class SplashBinding extends BindingMapper {
    public final MotionLayout motionLayout;

    /** The screens' container, shown once the logo animation has ended. */
    public final View mainContainer;

    /** Set by MainActivity; no expression reads it. */
    public MainActivityViewModel viewModel;

    public SplashBinding(View root, MotionLayout motion, ConstraintLayout container, View mainContainer) {
        super(0, root, null);
        this.motionLayout = motion;
        this.containerLayout = container;
        this.mainContainer = mainContainer;
    }

    public final ConstraintLayout containerLayout;

    public abstract void setViewModel();
}
