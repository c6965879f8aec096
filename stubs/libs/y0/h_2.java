// Stands for androidx.databinding.ViewDataBinding under its shortened name: the bindings' short and long member
// names are mapped onto the real runtime's (databinding-runtime 9.0.0).
package y0;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class h_2 extends ViewDataBinding {
    /** SDK_INT */
    public static int p = getBuildSdkInt();
    /** the root view */
    public final View f;
    /** the binding component (k.a() = getViewUtils()) */
    public final DataBindingComponent k;
    public final DataBindingComponent bindingComponent;

    /** The mapper hands the bindings no component, so they take the default one, as DataBindingUtil.inflate does. */
    protected h_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent != null ? bindingComponent : DataBindingUtil.getDefaultComponent(), root, localFieldCount);
        this.f = root;
        this.k = mBindingComponent;
        this.bindingComponent = mBindingComponent;
    }

    public static Object[] W(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    /** executeBindings */
    public void R() {
    }

    @Override
    public void executeBindings() {
        R();
    }

    /** hasPendingBindings */
    public boolean U() {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return U();
    }

    /** onFieldChange with the field id before the object */
    public boolean X(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return X(localFieldId, fieldId, object);
    }

    /** requestRebind */
    public void Z() {
        requestRebind();
    }

    /** ensureBindingComponentIsNotNull */
    public void Q() {
        // Always names app.ui.ViewUtils, whichever class the binding needs; the runtime throws
        // IllegalStateException only when the component is null.
        ensureBindingComponentIsNotNull(app.ui.ViewUtils.class);
    }

    public void checkBindingComponent() {
        Q();
    }
}
