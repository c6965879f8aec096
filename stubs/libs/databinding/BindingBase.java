// Stands for androidx.databinding.ViewDataBinding under another name (see y0.h_2, which maps the member names).
package databinding;

import android.view.View;

public abstract class BindingBase extends y0.h_2 {
    protected BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
