package callback;

import android.widget.CompoundButton;

/**
 * Checked-change callback of the data bindings: forwards the new checked state to its binding.
 */
public final class ClickHandler implements CompoundButton.OnCheckedChangeListener {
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

    public interface ClickListener {
        void onCheckedChanged(boolean checked);
    }
}
