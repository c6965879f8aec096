/*
 * Forwards the edited text to its listener after each change. Unlike callback.TextListenerImpl, it
 * passes the Editable and has no source id.
 */
package listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * After-text-changed callback of the e-mail binding: passes the edited text to its binding.
 */
public final class TextHandler implements TextViewBindingAdapter.AfterTextChanged {
    final TextChangeListener mListener;

    public TextHandler(TextChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is the field's live content, so a listener that keeps it past this call
        // sees later edits.
        mListener.afterTextChanged(s);
    }

    public interface TextChangeListener {
        void afterTextChanged(Editable s);
    }
}
