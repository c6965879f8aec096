/*
 * Holds the progress bar, toolbar and WebView of the fragment_browser layout. It has no bound
 * variables, so inflate is its only entry point.
 */
package app.binding2;

import ru.brametra.android.web.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import databinding.BindingMapper;

public abstract class WebViewBinding extends BindingMapper {

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final WebView webView;


    public WebViewBinding(View view
, ProgressBar progressBar, Toolbar toolbar, WebView webView
) {
        super(0, view, null);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * DataBindingUtil inflates fragment_browser and returns the binding created for that layout.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_browser, root, attachToRoot);
    }
}
