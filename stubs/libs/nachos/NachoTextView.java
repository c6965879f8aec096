// Stands for Nachos' com.hootsuite.nachos.NachoTextView (not served): a MultiAutoCompleteTextView whose
// tokens become chips through a chip tokenizer (the app's copy, editor.tokens), which it hands the chip
// configuration (the spanconfig stand-in), so that the chip factory configures each chip. Only what the app calls:
// chips from the picked suggestion (with its data), the chip list, the typed text, chips set from a list,
// and a deleted chip goes whole and is reported to the remove listener.
package nachos;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.MultiAutoCompleteTextView;

import com.hootsuite.nachos.chip.ChipInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import editor.tokens.TokenEditor;
import spanconfig.TokenChangeListener;
import spans.TokenSpan;

public class NachoTextView extends MultiAutoCompleteTextView implements AdapterView.OnItemClickListener, TextWatcher {

    public interface OnChipClickListener {
        void onChipClick(TokenSpan chip, MotionEvent event);
    }

    public interface OnChipRemoveListener {
        void onChipRemoved(TokenSpan chip);
    }

    private TokenEditor tokenizer;
    private OnChipClickListener chipClickListener;
    private OnChipRemoveListener chipRemoveListener;
    private final List<TokenSpan> removedChips = new ArrayList<>();
    private boolean settingText;

    public NachoTextView(Context context, AttributeSet attrs) {
        // Only the superclass reads attrs here; Nachos' view also reads its chip attributes from
        // them, such as background, height and text color.
        super(context, attrs);
        super.setOnItemClickListener(this);
        addTextChangedListener(this);
    }

    public void setChipTokenizer(final editor.tokens.TokenSpanEditor<? extends TokenSpan> tokenizer) {
        this.tokenizer = tokenizer;
        // the chip configuration goes to the tokenizer, which configures each chip it makes with it
        tokenizer.convertSpans(getText(), new TokenChangeListener());
        setTokenizer(new Tokenizer() {
            @Override
            public int findTokenStart(CharSequence text, int cursor) {
                return tokenizer.findTokenStart(text, cursor);
            }

            @Override
            public int findTokenEnd(CharSequence text, int cursor) {
                return tokenizer.findTokenEnd(text, cursor);
            }

            @Override
            public CharSequence terminateToken(CharSequence text) {
                return text;
            }
        });
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        chipClickListener = listener;
    }

    public void setOnChipRemoveListener(OnChipRemoveListener listener) {
        chipRemoveListener = listener;
    }

    public List<TokenSpan> getAllChips() {
        Editable text = getText();
        if (tokenizer == null || text == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(tokenizer.getSpans(0, text.length(), text)));
    }

    /** The typed text that is not (yet) a chip. */
    public List<String> getTokenValues() {
        List<String> values = new ArrayList<>();
        Editable text = getText();
        if (tokenizer == null || text == null) return values;
        for (Pair<Integer, Integer> range : tokenizer.findTokenRanges(text)) {
            values.add(text.subSequence(range.first, range.second).toString());
        }
        return values;
    }

    public void setTextWithChips(List<ChipInfo> chips) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (ChipInfo chip : chips) {
            builder.append(tokenizer.createSpannedToken(chip.getText(), chip.getData()));
        }
        settingText = true;
        setText(builder);
        settingText = false;
        setSelection(length());
    }

    // The picked suggestion becomes a chip in onItemClick, with the adapter item as its data.
    @Override
    protected void replaceText(CharSequence text) {
        if (tokenizer == null) super.replaceText(text);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (tokenizer == null) return;
        Object data = getAdapter().getItem(position);
        Filter filter = getFilter();
        CharSequence text = filter != null ? filter.convertResultToString(data) : String.valueOf(data);
        Editable editable = getText();
        int end = getSelectionEnd();
        int start = tokenizer.findTokenStart(editable, end);
        editable.replace(start, end, tokenizer.createSpannedToken(text, data));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chipClickListener != null && tokenizer != null && event.getAction() == MotionEvent.ACTION_UP) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            TokenSpan[] spans = offset < 0 ? new TokenSpan[0] : tokenizer.getSpans(offset, offset, getText());
            if (spans.length > 0) {
                chipClickListener.onChipClick(spans[0], event);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (settingText || tokenizer == null || count == 0) return;
        Editable text = getText();
        for (TokenSpan span : tokenizer.getSpans(start, start + count, text)) {
            if (text.getSpanStart(span) < start + count && text.getSpanEnd(span) > start) removedChips.add(span);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (removedChips.isEmpty()) return;
        List<TokenSpan> removed = new ArrayList<>(removedChips);
        removedChips.clear();
        settingText = true;
        for (TokenSpan span : removed) {
            if (editable.getSpanStart(span) >= 0) tokenizer.removeSpanAndText(span, editable);
        }
        settingText = false;
        if (chipRemoveListener != null) {
            for (TokenSpan span : removed) chipRemoveListener.onChipRemoved(span);
        }
    }
}
