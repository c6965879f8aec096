package listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * After-text-changed callback of the e-mail binding. Its owner declares no handler, so a change
 * reaches nobody.
 */
public final class TextHandler implements TextViewBindingAdapter.AfterTextChanged {
    final TextChangeListener mListener;

    public TextHandler(TextChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface TextChangeListener {
    }
}
