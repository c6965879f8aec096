package callback;

import android.widget.CompoundButton;

/**
 * Checked-change callback of the data bindings: forwards the new checked state to its binding.
 */
public class ClickHandler implements CompoundButton.OnCheckedChangeListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        mListener.onCheckedChanged(checked);
    }

    /** The web binding implements it as setAutoReconnect. */
    public interface ClickListener {
        default void onCheckedChanged(boolean checked) {
            setAutoReconnect(checked);
        }

        default void setAutoReconnect(boolean checked) {
        }
    }
}
