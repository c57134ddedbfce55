/*
 * Privacy policy screen that loads a web page in a WebView and trims it for in-app display. While
 * a page loads, the progress bar is shown and the WebView hidden. When loading finishes, a style
 * block that hides parts of the page is injected and the two views swap back. Phone and mail links
 * are handed to other apps instead of opening in the WebView, and views are looked up once and
 * kept in a map by id.
 */
package com.solbelia.whatsapp.status.video.app.activity.b;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solbelia.whatsapp.status.video.app.R;

import java.util.HashMap;

import unnamed.AppBaseActivity;
import unnamed.ViewVisibilityKt;

public final class PrivacyPolicyActivity extends AppBaseActivity {
    /**
     * Loading callbacks for the WebView set up in onCreate.
     */
    public final class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            ProgressBar bar = (ProgressBar) PrivacyPolicyActivity.this.findCachedView(R.id.loading_progress);
            ViewVisibilityKt.showView(bar);

            WebView webView = (WebView) PrivacyPolicyActivity.this.findCachedView(R.id.webview);
            ViewVisibilityKt.hideView(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The style block is requested before the WebView is made visible again.
            injectHidingCss();

            ProgressBar bar = (ProgressBar) PrivacyPolicyActivity.this.findCachedView(R.id.loading_progress);
            ViewVisibilityKt.hideView(bar);

            WebView webView = (WebView) PrivacyPolicyActivity.this.findCachedView(R.id.webview);
            ViewVisibilityKt.showView(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself, which is what happens for
            // every scheme other than tel: and mailto:.
            if (url == null)
                return false;

            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                PrivacyPolicyActivity.this.startActivity(intent);
                // Returning true stops the WebView from loading the tel: URL once the dialer has
                // been asked to open.
                return true;
            } else if (url.startsWith("mailto:")) {
                MailTo mailTo = MailTo.parse(url);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                intent.putExtra(Intent.EXTRA_CC, new String[]{mailTo.getCc()});
                // This MIME type asks for apps that handle email messages.
                intent.setType("message/rfc822");
                PrivacyPolicyActivity.this.startActivity(intent);
                return true;
            }
            return false;
        }
    }

    private HashMap viewCache;

    private final void injectHidingCss() {
        StringBuilder sb = new StringBuilder();
        // A javascript: URL runs its script in the current page, so it relies on JavaScript being
        // enabled in onCreate; the script appends a style element to the html element.
        sb.append("javascript:document.getElementsByTagName('html')[0].innerHTML+='");
        sb.append("<style>\n");
        sb.append("#wpadminbar {display: none;}\n");
        sb.append("#actionbar {display: none;}\n");
        sb.append("#jp-post-flair {display: none;}\n");
        sb.append("#colophon {display: none;}\n");
        sb.append("#content-wrapper {padding-top: 2em !important;}\n");
        sb.append(".widget_eu_cookie_law_widget {display: none;visibility: hidden;}\n");
        sb.append("html {margin-top: 0 !important;}\n");
        sb.append("</style>");
        sb.append("';");
        ((WebView) findCachedView(R.id.webview)).loadUrl(sb.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setupToolbar((Toolbar) findCachedView(R.id.toolbar), "Privacy Policy");

        WebView webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClient());
        webView.loadUrl("https://privacy-policy.example/");
    }

    public View findCachedView(int id) {
        // The map is created on first use, with ids boxed to Integer keys.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A lookup that finds no view stores null, which counts as missing, so that id is searched
        // for again on the next call.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
