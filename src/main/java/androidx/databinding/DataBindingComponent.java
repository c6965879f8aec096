package androidx.databinding;

/** Supplies the binding adapters that are instance methods (ViewUtils.loadImage). */
public interface DataBindingComponent {
    app.ui.ViewUtils getViewUtils();
}
