/*
 * Adapts the platform's checked-change callback to a binding listener. It drops the button and
 * passes only the new state. Listener's defaults route onCheckedChanged to setAutoReconnect, which
 * does nothing unless overridden.
 */
package callback;

import android.widget.CompoundButton;

/**
 * Checked-change callback of the data bindings: forwards the new checked state to its binding.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public CheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        mListener.onCheckedChanged(checked);
    }

    /** The web binding implements it as setAutoReconnect. */
    public interface Listener {
        /**
         * An implementer may override either method; overriding only setAutoReconnect still
         * receives each change through this default.
         */
        default void onCheckedChanged(boolean checked) {
            setAutoReconnect(checked);
        }

        default void setAutoReconnect(boolean checked) {
        }
    }
}
