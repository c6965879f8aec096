// Stands for Nachos' com.hootsuite.nachos.chip.Chip (not served): a span holding a chip's text and data.
package spans;

import android.text.style.ReplacementSpan;

public abstract class TokenSpan extends ReplacementSpan {
    public abstract CharSequence getText();

    public abstract Object getData();
}
