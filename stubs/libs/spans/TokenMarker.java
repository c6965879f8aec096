// Stands for Nachos' com.hootsuite.nachos.chip.ChipSpan (not served): draws a chip as a rounded
// background with an optional icon on the left and the text.
package spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class TokenMarker extends TokenSpan {
    private final CharSequence text;
    private final Drawable icon;
    private final Object data;
    private boolean showIcon;
    private int textColor;
    private int backgroundColor;

    /**
     * Context goes unused and both colors start at 0, fully transparent, while Nachos' ChipSpan
     * takes default colors from its resources.
     */
    public TokenMarker(Context context, CharSequence text, Drawable icon, Object data) {
        this.text = text;
        this.icon = icon;
        this.data = data;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public Object getData() {
        return data;
    }

    public boolean getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    private int iconSize(Paint paint) {
        return showIcon && icon != null ? (int) (paint.getTextSize()) : 0;
    }

    @Override
    public int getSize(Paint paint, CharSequence s, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, 0, text.length()) + iconSize(paint) + (int) paint.getTextSize();
    }

    @Override
    public void draw(Canvas canvas, CharSequence s, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float width = getSize(paint, s, start, end, null);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), (bottom - top) / 2f, (bottom - top) / 2f, paint);
        int left = (int) (x + paint.getTextSize() / 2);
        int size = iconSize(paint);
        if (size > 0) {
            int iconTop = top + (bottom - top - size) / 2;
            icon.setBounds(left, iconTop, left + size, iconTop + size);
            icon.draw(canvas);
        }
        paint.setColor(textColor);
        canvas.drawText(text, 0, text.length(), left + size, y, paint);
        paint.setColor(color);
    }
}
