/*
 * Loads pages with JavaScript enabled and a 3 dp horizontal progress bar at the view's top-left,
 * which hides once progress reaches 100. On a load error the page is replaced by a short HTML
 * notice holding a link to the retry: scheme. The WebViewClient catches that link, loads the
 * remembered failing URL again and tells the HtmlEventListener. Every other link is reported
 * through onUriClicked and is then loaded by the WebView itself, because the method returns false.
 */
package com.eltetor.hot.read.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.eltetor.hot.read.util.DensityUtils;

/**
 * WebView with a loading progress bar; clicked links and retries after a failed load are reported
 * to its HtmlEventListener.
 */
public class ProgressWebView extends WebView {

    /**
     * This is the exact href written into the error page; the check uses equals, so only this
     * exact string counts as a retry.
     */
    private static final String RETRY_URL = "retry:";

    private ProgressBar progressBar;
    private HtmlEventListener htmlEventListener;
    /**
     * onReceivedError sets this, and following the retry link reads it.
     */
    private String failedUrl;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The absolute layout params place the bar at x 0, y 0 over the page, full width and 3 dp
        // tall.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 3), 0, 0));
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from trying to open the retry: scheme itself,
                // after the failed URL has been queued again.
                if (RETRY_URL.equals(url)) {
                    view.loadUrl(failedUrl);
                    if (htmlEventListener != null) {
                        htmlEventListener.onRetry(failedUrl);
                    }
                    return true;
                }
                if (htmlEventListener != null) {
                    htmlEventListener.onUriClicked(Uri.parse(url));
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failedUrl = failingUrl;
                // The notice is loaded as data in place of the failed page, so its link comes back
                // through shouldOverrideUrlLoading.
                view.loadData("<p>加载失败</p><a href=\"" + RETRY_URL + "\">点击重试</a>", "text/html; charset=utf-8", "utf-8");
            }
        });
    }

    public void setOnHtmlEventListener(HtmlEventListener htmlEventListener) {
        this.htmlEventListener = htmlEventListener;
    }

    public interface HtmlEventListener {
        void onUriClicked(Uri uri);

        void onRetry(String url);
    }
}
