package app.binding2;

import ru.brametra.android.web.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;


public abstract class WebViewBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final WebView webView;


    public WebViewBinding(View view
, ProgressBar progressBar, Toolbar toolbar, WebView webView
) {
        // 0 observable fields, because WebViewBindingImpl registers none and ignores every field
        // change.
        super(null, view, 0);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_browser, root, attachToRoot);
    }
}
