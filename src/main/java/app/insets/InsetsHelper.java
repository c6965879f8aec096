/*
 * Static one-call forwarders, each passing its arguments straight to a single platform method with
 * no checks or state of their own.
 */
package app.insets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.brametra.android.web.R;

/**
 * Helpers for WindowInsets.Builder and CoordinatorLayout platform API calls.
 */
public final class InsetsHelper {

    public static void setTappableElement(WindowInsets.Builder windowInsetsBuilder, Insets insets) {
        windowInsetsBuilder.setTappableElementInsets(insets);
    }

    public static void saveAttributeData(
            CoordinatorLayout coordinatorLayout, Context context, int[] attributeSet,
            AttributeSet attrs, TypedArray a) {
        // R.attr.coordinatorLayoutStyle is passed as the default style attribute and 0 as the
        // default style resource, matching how the layout resolves its styled attributes.
        coordinatorLayout.saveAttributeDataForStyleable(context, attributeSet, attrs, a,
                R.attr.coordinatorLayoutStyle, 0);
    }

    public static void setSystemGesture(WindowInsets.Builder windowInsetsBuilder, Insets insets) {
        windowInsetsBuilder.setSystemGestureInsets(insets);
    }
}
