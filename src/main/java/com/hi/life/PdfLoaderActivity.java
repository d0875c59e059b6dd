/*
 * Shows a document by loading a bundled HTML page from the assets pdf folder into the inherited
 * WebView. The target URI goes in the query string and the scale in the fragment. start() packs
 * the uri, title and scale extras, onCreate sets the title, and initWebView configures JavaScript,
 * file access and zoom before calling loadPdf. The page load therefore happens only after the
 * WebView settings are applied.
 */
package com.hi.life;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hi.life.base.activity.WebActivity;

import app.util2.ToastUtils;

public class PdfLoaderActivity extends WebActivity {

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public void initWebView() {
        super.initWebView();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(true);
        settings.setBuiltInZoomControls(true);

        // The file-URL access setters exist only from API 16, hence the version guard. They let
        // the local loader page read other file and cross-origin URLs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
        // Starts at 100 percent scale; any further scaling is left to the loader page through the
        // fragment value.
        webView.setInitialScale(100);

        // Shows the loading indicator whenever a page starts and hides it when that page finishes.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                ToastUtils.hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ToastUtils.showLoading(context, R.string.loading);
            }
        });

        loadPdf();
    }

    public String pageUri;
    public float pageScale;

    public final void loadPdf() {
        pageUri = getIntent().getStringExtra("uri");
        // Scale defaults to 1 when the extra is absent. For example, uri a.pdf with scale 1.5
        // loads PDFLoader.html?a.pdf#1.5.
        pageScale = getIntent().getFloatExtra("scale", 1f);

        webView.loadUrl("file:///android_asset/pdf/PDFLoader.html?"+pageUri+"#"+pageScale);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra("title"));
    }

    /**
     * Can be called from any Context; the title extra is read in onCreate, and uri and scale in
     * loadPdf.
     */
    public static void start(Context context, String uri, float scale, String title) {
        Intent intent = new Intent(context, PdfLoaderActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("title", title);
        intent.putExtra("scale", scale);
        if(!(context instanceof Activity)){//如果不是activity
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//需要新的任务栈
        }
        context.startActivity(intent);

    }
}
