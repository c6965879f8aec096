package app.binding2;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import splash.SplashViewModel;

/**
 * Base for bindings driven by a SplashViewModel; subclasses refresh their views in setViewModel.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
    public SplashViewModel viewModel;

    public final ConstraintLayout rootLayout;

    public ViewModelBinding(View view, ConstraintLayout rootLayout) {
        super(null, view, 1);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(SplashViewModel viewModel);
}
