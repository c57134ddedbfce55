/*
 * Holds typed references to the web view screen's progress bar, toolbar and web view, set once by
 * a concrete binding's constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public abstract class WebViewActivityBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    protected WebViewActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , Toolbar toolbar
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
