/*
 * Screen that shows a fixed page in a WebView with JavaScript and DOM storage turned on, and
 * closes when its back image is tapped. onCreate sets the layout before it calls initViews,
 * because every findViewById in initViews needs the inflated views. Links tapped inside the page
 * keep loading in the same WebView.
 */
package com.eltetor.hot.read.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.eltetor.hot.read.R;

public class AboutWebActivity extends Activity {

    private WebView webView;

    ImageView backButton;

    private void initViews(){
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true); // 设置支持Javascript
        webView.getSettings().setDomStorageEnabled(true); // 开启DOM storage API 功能
        webView.loadUrl("http://www.site.example/aboutus.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                // The link loads into this same WebView, and returning true stops the system from
                // handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });

        backButton=(ImageView)findViewById(R.id.iv_btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing removes this screen and returns to whatever started it.
                AboutWebActivity.this.finish();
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
