/*
 * Implementers provide only getViewUtils, and a() is a default that forwards to it, so both return
 * the same object.
 */
package androidx.databinding;

/** Supplies the binding adapters that are instance methods (ViewUtils.loadImage). */
public interface DataBindingComponent {
    app.ui.ViewUtils getViewUtils();

    /** getViewUtils under the bindings' short name */
    default app.ui.ViewUtils a() {
        return getViewUtils();
    }
}
