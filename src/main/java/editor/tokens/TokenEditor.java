/*
 * Operations that turn plain runs of text in an Editable into token spans and back. They cover
 * finding token ranges and bounds, building a spanned token, reading span positions, and removing
 * a span together with its text. TokenSpanEditor implements it.
 */
package editor.tokens;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;

import java.util.ArrayList;

import spanconfig.TokenChangeListener;
import spans.TokenSpan;

public interface TokenEditor {

    void convertSpans(Editable text, TokenChangeListener listener);

    int getSpanStart(TokenSpan tokenSpan, Editable text);

    TokenSpan[] getSpans(int start, int end, Spanned text);

    void formatAllTokens(Editable text);

    void removeSpanAndText(TokenSpan span, Editable text);

    int findTokenEnd(CharSequence s, int start);

    ArrayList<Pair<Integer, Integer>> findTokenRanges(CharSequence text);

    int findTokenStart(CharSequence s, int start);

    SpannableString createSpannedToken(CharSequence tokenText, Object data);

    int getSpanEnd(TokenSpan tokenSpan, Editable text);
}
