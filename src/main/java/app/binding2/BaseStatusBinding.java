package app.binding2;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import android.view.View;


/**
 * Base for status-screen bindings.
 */
public abstract class BaseStatusBinding extends ViewDataBinding {
    public BaseStatusBinding(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Implementations may do nothing.
     */
    public abstract void onStatusChanged();

    public static BaseStatusBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
