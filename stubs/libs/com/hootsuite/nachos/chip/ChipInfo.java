// Stands for Nachos' com.hootsuite.nachos.chip.ChipInfo (not served): a chip's text and data.
package com.hootsuite.nachos.chip;

public class ChipInfo {
    private final CharSequence text;
    private final Object data;

    public ChipInfo(CharSequence text, Object data) {
        this.text = text;
        this.data = data;
    }

    public CharSequence getText() {
        return text;
    }

    public Object getData() {
        return data;
    }
}
