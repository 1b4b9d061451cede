/*
 * Loads a fixed page in a WebView with JavaScript and DOM storage enabled and keeps every link the
 * page follows inside that WebView. Tapping the back image closes the screen. setContentView must
 * run before initViews looks up the views.
 */
package com.eltetor.hot.read.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.eltetor.hot.read.R;

public class LoginWebviewActivity extends Activity {
    private WebView webView;
    ImageView backButton;

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl("https://www.portal.example/user.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        backButton = (ImageView) findViewById(R.id.iv_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_webview);
        initViews();
    }
}
