/*
 * Reports each text change to its listener without the text or the positions, so the listener must
 * read the value itself. TextHandler routes that signal to clearPhoneNumber, so the restore
 * binding implements only that method.
 */
package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-changed callback of the data bindings: tells its binding that the text changed.
 */
public class TextListenerImpl implements TextViewBindingAdapter.OnTextChanged {
    final TextChangeListener mListener;
    final int mSourceId;

    public TextListenerImpl(TextChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, deletions included.
        mListener.onCallbackAction();
    }

    public interface TextChangeListener {
        void onCallbackAction();
    }

    /** The restore binding's handler (it clears the error message). */
    public interface TextHandler extends TextChangeListener {
        void clearPhoneNumber();

        @Override
        default void onCallbackAction() {
            clearPhoneNumber();
        }
    }
}
