/*
 * Abstract data-binding base that carries an error view model and finds the binding attached to a
 * view; subclasses decide what onStatusChanged refreshes.
 */
package app.binding2;

import androidx.databinding.DataBindingUtil;

import android.view.View;

import databinding.BindingBase;

public abstract class BaseStatusBinding extends BindingBase {
    public BaseStatusBinding(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }

    public abstract void onStatusChanged();

    /** The error screen's view model; fragment_error binds no expression to it. */
    public error.ErrorViewModel viewModel;

    public void setViewModel(error.ErrorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns the binding DataBindingUtil associates with the view, typed as this class.
     */
    public static BaseStatusBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
