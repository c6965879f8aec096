/*
 * Turns a view click into a call on the binding's handler, carrying the source id given at
 * construction, so one handler can tell its views apart. ClickHandler's defaults chain handleClick
 * to onClick to onRequestAction, so an implementer overrides whichever name it uses.
 */
package callback;

import android.view.View;

/**
 * Click callback of the data bindings: forwards a click to its binding with the source id it was
 * made with.
 */
public class ClickListener implements View.OnClickListener {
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

    /** The bindings implement the handler under one of three names. */
    public interface ClickHandler {
        default void handleClick(int sourceId) {
            onClick(sourceId);
        }

        default void onClick(int sourceId) {
            onRequestAction(sourceId);
        }

        /**
         * This is the end of the chain; if no method is overridden, a click does nothing.
         */
        default void onRequestAction(int sourceId) {
        }
    }

    public interface Listener extends ClickHandler {
    }
}
