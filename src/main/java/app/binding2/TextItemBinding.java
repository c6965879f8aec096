package app.binding2;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;


/**
 * Base binding holding a single title view.
 */
public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public TextItemBinding(View view, TextView titleView) {
        super(null, view, 0);
        this.titleView = titleView;
    }
}
