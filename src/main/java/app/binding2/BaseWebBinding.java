/*
 * Abstract data-binding base for a web screen that pairs a WebView with a header, body text and
 * icon, two scroll views, content and footer layouts and a check box. A subclass binds a
 * WebViewModel to these views in setViewModel. Every view reference is final and assigned once by
 * the constructor, while viewModel is left for setViewModel.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;
import ru.brametra.android.web.ui.web.WebViewModel;

public abstract class BaseWebBinding extends BindingBase {
    public WebViewModel viewModel;
    public final WebView webView;
    public final TextView headerText;
    public final ScrollView scrollView;
    public final ImageView iconImage;
    public final TextView bodyText;
    public final ScrollView secondScrollView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final CheckBox checkBox;

    public BaseWebBinding(View view, WebView webView, TextView headerText, ScrollView scrollView, ImageView iconImage, TextView bodyText, ScrollView secondScrollView, ConstraintLayout contentLayout, ConstraintLayout footerLayout, CheckBox checkBox) {
        // Passes 5 as the first argument, the value that BaseStatusBinding's matching constructor
        // names localFieldCount.
        super(5, view, null);
        this.webView = webView;
        this.headerText = headerText;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.secondScrollView = secondScrollView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.checkBox = checkBox;
    }

    public abstract void setViewModel(WebViewModel webViewModel);
}
