/*
 * Shows an invitation page in a WebView titled "邀请有礼". initRefreshLayout turns on JavaScript and
 * DOM storage, turns off file access, enables zoom controls, registers a JavaScript bridge and
 * then loads the page, so the bridge exists before any page script runs. The bridge object
 * "AndroidObj" lets the page call onInvite, which opens InviteCodeActivity. The static start
 * method opens the screen from any Context.
 */
package com.hi.life.sku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.hi.life.R;
import com.hi.life.base.activity.BindingActivity;
import com.hi.life.user.InviteCodeActivity;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.databinding4.WebViewBindingBase;
import app.net.ApiUrls;
import app.util3.UserSession;

public class InviteInfoActivity extends BindingActivity<BasePresenter, WebViewBindingBase> {


    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that is
     * not an Activity, such as an Application or Service; without it startActivity throws. An
     * Activity context starts the screen in its own task.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, InviteInfoActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText("邀请有礼");
        UserApi request = new UserApi(getContext());
        //获取webview的一些属性
        WebSettings webSettings = getBinding().webView.getSettings();
        //允许使用js代码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSupportZoom(true);
        //设置缩放工具
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        //需要数据存储
        webSettings.setDomStorageEnabled(true);
        // These two file-URL settings only exist from API 16 (JELLY_BEAN), so the guard skips them
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        //设置js alert有效
        getBinding().webView.setWebChromeClient(new WebChromeClient());
        //向页面注入 AndroidObj 对象，js 端通过它调用 onInvite
        getBinding().webView.addJavascriptInterface(new Object() {
            // On API 17 and later, only methods carrying @JavascriptInterface are visible to page
            // script, so onInvite cannot be called without this annotation.
            @JavascriptInterface
            public void onInvite() {
                InviteCodeActivity.start(getContext());
            }
        }, "AndroidObj");
        // The query string is built by plain concatenation. A branch id of "12" gives
        // "...?branchId=12", and a null branch id gives the literal text "null".
        getBinding().webView.loadUrl(ApiUrls.getUrl(129) + "?branchId=" + UserSession.getBranchId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_info);
    }
}
