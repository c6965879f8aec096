// Stands for androidx.databinding.DataBinderMapper under its shortened name: a() = collectDependencies(),
// b(view, layoutId) and c(views, layoutId) = getDataBinder(component, ...), with the component left to the bindings.
package y0;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2 extends DataBinderMapper {
    public abstract List<c_2> a();

    public abstract h_2 b(View view, int layoutId);

    public abstract h_2 c(View[] views, int layoutId);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(a());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return c(views, layoutId);
    }
}
