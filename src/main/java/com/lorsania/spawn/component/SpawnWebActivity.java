/*
 * Hosts a WebView in the base activity. onCreate sets spawn_web_layout through setContentView,
 * whose setup chain finds the WebView in initViews and then configures it in initRefreshLayout
 * through initWebView. Page loads show and dismiss a loading toast, and SSL errors are cancelled
 * unless onSslError is overridden. URL loading stays inside the WebView because both override
 * hooks return false. Both the top-bar back image and the hardware back key step back through web
 * history before leaving.
 */
package com.lorsania.spawn.component;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsania.spawn.R;

import app.util2.ToastUtils;

/**
 * WEB功能
 */
public class SpawnWebActivity extends SpawnActivity {

    /** WebView  */
    public WebView webView;


    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();

        // Runs after initViews has set webView, which the base setContentView chain guarantees.
        initWebView();
    }


    @Override
    public void initViews() {
        super.initViews();

        webView = findViewById(R.id.webView);
    }


    @Override
    public void onBackClick() {
        // The top-bar back image steps back through web history first and finishes only when no
        // earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackClick();
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ToastUtils.dismissLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ToastUtils.show(context, R.string.loading);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                onSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The String overload serves older API levels and the WebResourceRequest one
                // serves API 24 and up; each goes to its own hook.
                return overrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return overrideUrlLoading(view, request);
            }
        });
    }


    /**
     * SSL证书错误时，默认取消加载
     */
    public void onSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Calling cancel stops the page load; override to decide per error.
        handler.cancel();
    }


    /**
     * 加载HTML内容
     * @param html  内容
     */
    public void loadHtml(String html) {
        // Loaded as text with no base URL, so '%' and '#' in the HTML are kept as written.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


    /**
     * 加载网址
     * @param url   网址
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spawn_web_layout);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy has removed the activity from
        // ActivityStack.
        webView.destroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity is not finished while web history
        // remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public boolean overrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }


    public boolean overrideUrlLoading(WebView view, String url) {
        return false;
    }


}
