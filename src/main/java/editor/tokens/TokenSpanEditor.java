/*
 * Turns runs of plain text in an Editable into tokens, each stored as a short string bounded by
 * the separator character U+001F and covered by one span from spanFactory. formatAllTokens finds
 * unformatted runs with findTokenRanges, which relies on findTokenStart and findTokenEnd. It sorts
 * them back to front with PositionComparator and replaces each with createSpannedToken.
 * convertSpans rebuilds existing TokenMarker spans and stores the listener that buildSpannedToken
 * applies to spans it builds later.
 */
package editor.tokens;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;

import androidx.lifecycle.z_2;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;

import spanconfig.TokenChangeListener;
import spans.TokenMarker;
import spans.TokenSpan;
import spans.TokenSpanFactory;

public final class TokenSpanEditor<C extends TokenSpan> implements TokenEditor {

    public final Context context;
    public final TokenSpanFactory<C> spanFactory;
    public TokenChangeListener listener;
    public final PositionComparator positionComparator = new PositionComparator();


    public TokenSpanEditor(Context context, z_2 spanFactory) {
        this.context = context;
        this.spanFactory = spanFactory;
    }

    @Override
    public void convertSpans(Editable text, TokenChangeListener listener) {
        this.listener = listener;
        final int N = text.length();
        // The array is taken before any edit, so spans inserted by this loop aren't revisited;
        // each start is read afresh because earlier replacements can shift it.
        TokenSpan[] spans = getSpans(0, N, text);
        for (TokenSpan span : spans) {
            int start = text.getSpanStart(span);
            removeSpanAndText(span, text);
            // The old span object still carries its data after removal, so copySpan can build the
            // replacement from it.
            final C tokenSpan = spanFactory.copySpan(context, span);
            SpannableString spannable = buildSpannedToken(tokenSpan);
            // Inserting at the old start puts the rebuilt token where the old one was.
            text.insert(start, spannable);
        }
    }

    @Override
    public int getSpanStart(TokenSpan tokenSpan, Editable text) {
        return text.getSpanStart(tokenSpan);
    }

    @Override
    public C[] getSpans(int start, int end, Spanned text) {
        TokenSpan[] spans = text.getSpans(start, end, TokenMarker.class);
        // A null result becomes an empty array so callers can loop without a null check.
        if (spans == null) {
            spans = (TokenSpan[]) Array.newInstance(TokenMarker.class, 0);
        }
        return (C[]) spans;
    }

    @Override
    public void formatAllTokens(Editable text) {
        final ArrayList<Pair<Integer, Integer>> ranges = findTokenRanges(text);
        // Replace from the last range to the first so earlier offsets stay valid
        Collections.sort(ranges, positionComparator);
        for (Pair<Integer, Integer> range : ranges) {
            int start = range.first;
            int end = range.second;
            // At offset 0 the range may still start with whitespace, which createSpannedToken
            // trims.
            CharSequence subSequence = text.subSequence(start, end);
            SpannableString spannable = createSpannedToken(subSequence, null);
            text.replace(start, end, spannable);
        }
    }

    @Override
    public void removeSpanAndText(TokenSpan span, Editable text) {
        // Positions are read before removeSpan, since a detached span reports -1.
        int spanStart = text.getSpanStart(span);
        int spanEnd = text.getSpanEnd(span);
        text.removeSpan(span);
        // The span also covers its outer spaces, so those are deleted with the token; a
        // zero-length span has no text to delete.
        if (spanStart != spanEnd)
            text.delete(spanStart, spanEnd);
    }

    @Override
    public int findTokenEnd(CharSequence s, int start) {
        final int N = s.length();
        for (int end = start; end < N; ++end) {
            if (s.charAt(end) == '\u001f') {
                return end - 1;
            }
        }
        return N;
    }

    @Override
    public ArrayList<Pair<Integer, Integer>> findTokenRanges(CharSequence text) {
        final ArrayList<Pair<Integer, Integer>> ranges = new ArrayList<>();
        // Scans backwards; text between two separator characters already belongs to a span and is skipped
        boolean insideSpan = false;
        for (int start = text.length() - 1; start >= 0; start--) {
            char ch = text.charAt(start);
            if (ch == '\u001f') {
                insideSpan = !insideSpan;
                continue;
            }
            if (Character.isWhitespace(ch) || insideSpan) {
                continue;
            }
            final int tokenStart = findTokenStart(text, start);
            final int tokenEnd = findTokenEnd(text, start);
            if (tokenEnd - tokenStart >= 1) {
                ranges.add(new Pair<>(tokenStart, tokenEnd));
                // Jumps the scan to the token's start; the loop's decrement then moves past it.
                start = tokenStart;
            }
        }
        return ranges;
    }

    @Override
    public int findTokenStart(CharSequence s, int end) {
        int start = end;
        // Stops at 0 or just after a separator.
        while (start > 0 && s.charAt(start - 1) != '\u001f') {
            start--;
        }
        // The start > 0 guard keeps leading whitespace when the token begins at offset 0.
        while (start > 0 && start < s.length() && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        return start;
    }

    @Override
    public SpannableString createSpannedToken(CharSequence tokenText, Object data) {
        String text = tokenText.toString().trim();
        final C span = spanFactory.createSpan(context, text, data);
        return buildSpannedToken(span);
    }

    @Override
    public int getSpanEnd(TokenSpan tokenSpan, Editable text) {
        return text.getSpanEnd(tokenSpan);
    }

    // Builds "space, separator, token text, separator, space" and covers it with the span
    public SpannableString buildSpannedToken(TokenSpan tokenSpan) {
        final String separator = Character.toString('\u001f');
        final String space = Character.toString(' ');

        String spanText = new StringBuilder().append(space).append(separator).append(tokenSpan.getText()).append(separator).append(space).toString();
        final SpannableString spannable = new SpannableString(spanText);
        // listener is set only by convertSpans, so spans built before its first call are not
        // passed to configureSpan.
        if (listener != null) {
            ((TokenSpanFactory) spanFactory).configureSpan(tokenSpan, listener);
        }
        // For text "ab" the string has length 6 and the span covers 0 to 6; EXCLUSIVE_EXCLUSIVE
        // keeps text typed at either edge outside the span.
        spannable.setSpan(tokenSpan, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
