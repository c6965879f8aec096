// Stands for Nachos' com.hootsuite.nachos.chip.ChipCreator (not served): createChip, createChip(copy),
// configureChip.
package spans;

import android.content.Context;

import spanconfig.TokenChangeListener;

public interface TokenSpanFactory<C extends TokenSpan> {
    C createSpan(Context context, CharSequence text, Object data);

    C copySpan(Context context, TokenSpan existingSpan);

    void configureSpan(C span, TokenChangeListener configuration);
}
