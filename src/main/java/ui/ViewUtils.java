/*
 * Static forwarders to app.ui.ViewUtils, so layouts that import ui.ViewUtils reach the same
 * adapters. Each method only forwards its arguments; setShown and styleLink are extra names for
 * setGone and underline.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** app.ui.ViewUtils, the bindings' adapters, under the name some bindings import. */
public final class ViewUtils {
    public static void setVisible(View view, boolean condition) {
        app.ui.ViewUtils.setVisible(view, condition);
    }

    public static void setGone(View view, boolean condition) {
        app.ui.ViewUtils.setGone(view, condition);
    }

    /** Shows the splash screen's no-internet panel only while there is no connection: gone when connected. */
    public static void setShown(View view, boolean connected) {
        // The flag passes straight to setGone, so setShown(view, true) hides the view and
        // setShown(view, false) leaves it visible.
        app.ui.ViewUtils.setGone(view, connected);
    }

    public static void underline(TextView view) {
        app.ui.ViewUtils.underline(view);
    }

    /** The link style: the same underline. */
    public static void styleLink(TextView view) {
        app.ui.ViewUtils.underline(view);
    }

    /**
     * A null placeholderId is passed through unchanged.
     */
    public static void loadImage(ImageView view, String url, Integer placeholderId) {
        app.ui.ViewUtils.loadImage(view, url, placeholderId);
    }
}
