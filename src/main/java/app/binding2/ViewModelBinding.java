/*
 * Base for bindings backed by a SplashViewModel; it stores the view-model reference and the root
 * ConstraintLayout, and each subclass supplies setViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import splash.SplashViewModel;

public abstract class ViewModelBinding extends y0.h_2 {
    public SplashViewModel viewModel;

    public final ConstraintLayout rootLayout;

    public ViewModelBinding(View view, ConstraintLayout rootLayout) {
        super(1, view, null);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(SplashViewModel viewModel);
}
