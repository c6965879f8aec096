/*
 * Abstract base for bindings that expose only a single title TextView, passed in by the subclass
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import binding.BindingMapper;

public abstract class TextItemBinding extends BindingMapper {

    public final TextView titleView;

    public TextItemBinding(View view, TextView titleView) {
        super(0, view, null);
        this.titleView = titleView;
    }
}
