package callback;

import android.view.View;

/**
 * Click callback of the data bindings: forwards a click to its binding with the source id it was
 * made with.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.handleClick(mSourceId);
    }

    public interface ClickHandler {
        void handleClick(int sourceId);
    }
}
