/*
 * Shows one product's detail page: an image pager sized to the screen width, title, price, sales
 * count, a favorite checkbox, a promotions list and an HTML description in a WebView. Presenter
 * results arrive by request code: 302 delivers the Sku, which bindSku copies into the views, 10001
 * fills the image pager, and 206 answers a favorite toggle. The WebView loads the description with
 * JavaScript enabled. After each page load, injectImageScripts gives its images tap handlers that
 * call back through the interface registered as Object in initData, which opens an image viewer on
 * the UI thread. Buy and option clicks read the loaded sku to build order intents or dialogs.
 */
package com.hi.life.sku.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.dialog.AmountDialog;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.Image;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.model.bean.SkuActivity;
import com.hi.life.order.BuyOrderActivity;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.sku.dialog.SkuParamDialog;
import com.hi.life.sku.presenter.SkuDetailPresenter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import app.adapter.BasePagerAdapter;
import app.adapter.OnViewClickListener;
import app.dialog.ImageViewerDialog;
import app.util2.ImageLoader;
import app.util2.ScreenUtils;
import app.util2.ToastUtils;
import app.sku.adapter.SkuActivityAdapter;
import app.sku.dialog.ServiceGuaranteeDialog;
import app.sku.dialog.SkuActivityDialog;
import app.sku.adapter2.SkuImageAdapter;
import app.util3.ToastUtil;
import app.util3.UserSession;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SkuDetailView extends ViewImpl<SkuDetailPresenter> {

    @BindView(R.id.title_txt)
    public TextView buy_txt, stock_txt, monthSaleAmountTxt, priceTxt, titleTxt;
    /**
     * Toggles itself on tap; its checked state is reset from sku.collectionFlag when a 206 request
     * fails.
     */
    @BindView(R.id.collect_cb)
    public CheckBox collect_cb;
    @BindView(R.id.roll_img_pager)
    public RollPagerView rollImgPager;
    @BindView(R.id.share_img)
    public ImageView shareImg;
    @BindView(R.id.activity_layout)
    public LinearLayout sku_param_dialog_layout, insurance_layout, activity_layout;
    // 商品优惠活动
    public SkuActivityAdapter activityAdapter;
    @BindView(R.id.sku_activity_rv)
    public RecyclerView sku_activity_rv;
    /**
     * Needs JavaScript, enabled in setupListeners, for the injected image scripts and the Object
     * bridge.
     */
    @BindView(R.id.webView)
    public WebView webView;

    public SkuDetailView(Context context) {
        super(context);
    }

    /**
     * Starts with no items and is filled when the 10001 list arrives.
     */
    public BasePagerAdapter<Image> imageAdapter;
    /**
     * Created on the first click of the options row and then reused, so it keeps the sku it was
     * built with.
     */
    public SkuParamDialog paramDialog;
    /**
     * Null until the 302 response arrives; bindSku and the buy click return early while it is
     * null.
     */
    public Sku sku;

    @Override
    public void setupListeners() {
        super.setupListeners();
        Intent intent = getActivity().getIntent();
        String sku_id = intent.getStringExtra("");
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // JavaScript must be on for the scripts run by injectImageScripts and the Object bridge.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        webView.getSettings().setUseWideViewPort(true);//大视图模式
        webView.getSettings().setBuiltInZoomControls(false); //不使用内置缩放控件
        imageAdapter = new BasePagerAdapter<Image>(null) {
            @Override
            public View getView(ViewGroup container, int position) {
                FrameLayout rel = new FrameLayout(container.getContext());
                rel.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView img = new ImageView(container.getContext());
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rel.addView(img);
                ImageLoader.loadImage(container.getContext(), "" + getItem(position).imgUrl,
                        img, R.mipmap.spawn_default_img);
                return rel;
            }
        };
        // The height is set to the screen width in pixels, which makes the pager square.
        rollImgPager.getLayoutParams().height = ScreenUtils.getScreenSize(getContext()).x;
        rollImgPager.setHintView(new ColorPointHintView(getContext(),
                getContext().getResources().getColor(R.color.app_theme_color),
                getContext().getResources().getColor(R.color.alpha_white)));
        rollImgPager.setAdapter(imageAdapter);
        activityAdapter = new SkuActivityAdapter(getContext(), null, 1);
        sku_activity_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        sku_activity_rv.setAdapter(activityAdapter);
        // Tapping any promotion opens one dialog that lists all of them, not only the one tapped.
        activityAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                new SkuActivityDialog(getContext(), activityAdapter.getItems()).show();
            }
        });
    }

    /**
     * Runs after each page load, and both scripts go through loadUrl with the javascript: scheme.
     * The first collects every img src, limits images and tables to the page width, and sets each
     * image's onclick to call window.Object.openImage with the full URL list and that image's
     * index. The second sets only the click handlers again.
     */
    public final void injectImageScripts() {
        String imgReset = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "var urls=[];" +
                "for(var i=0;i<objs.length;i++){" +
                "    var img = objs[i];" +
                "    urls.push(img.src);" +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';" +
                "    img.onclick=function()" +
                "    {" +
                "        window.Object.openImage(urls,urls.indexOf(this.src));" +
                "    }" +
                "}" +
                "var tables = document.getElementsByTagName('table');" +
                "for(var i=0;i<tables.length;i++)" +
                "  {" +
                "var table = tables[i];" +
                "      " +
                " table.style.maxWidth = '100%'; table.style.height = 'auto'; table.style.width = '100%';" +
                "  }" +
                "})()";
        String imgClick = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "var urls=[];" +
                "for(var i=0;i<objs.length;i++){" +
                "    var img = objs[i];" +
                "    urls.push(img.src);" +
                "    img.onclick=function()" +
                "    {" +
                "        window.Object.openImage(urls,urls.indexOf(this.src));" +
                "    }" +
                "}" +
                "})()";
        webView.loadUrl(imgReset);
        webView.loadUrl(imgClick);
    }

    /**
     * Copies sku into the views; onData calls it once the 302 result has been stored.
     */
    public final void bindSku() {
        if (sku == null) return;

        priceTxt.setText(String.format(Locale.getDefault(),
                "", sku.skuPrice));
        titleTxt.setText(sku.skuName);
        // already_sell_param is a format string filled with salesNum.
        monthSaleAmountTxt.setText(getContext().getString(R.string.already_sell_param, sku.salesNum));
        // Only a flag of 1 counts as collected; any other value shows the unchecked state and
        // label.
        collect_cb.setChecked(sku.collectionFlag == 1);
        collect_cb.setText(sku.collectionFlag == 1 ? R.string.collected : R.string.collect);
        // Identify type 1 gets the delivery label here and the DeliverOrderActivity path in
        // onViewClicked; all other types get the buy label.
        if (UserSession.getIdentifyType()==1)
            buy_txt.setText(R.string.fast_send_water);
        else buy_txt.setText(R.string.buy_immediately);
        // 优惠活动
        List<SkuActivity> actList = sku.actList;
        // Promotions are shown only to identify type 0 with a non-empty list; in every other case
        // the whole section is hidden.
        if (actList != null && actList.size() > 0 && UserSession.getIdentifyType() == 0) {
            activityAdapter.setItems(sku.actList);
        } else
            activity_layout.setVisibility(View.GONE);
        // The description is appended after a fixed HTML shell carrying a device-width viewport
        // meta tag, and the result is loaded as UTF-8 with no base URL.
        if (!TextUtils.isEmpty(sku.productDetail)) {
            String html = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html><head>" +
                    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=0.4,maximum-scale=3.0,user-scalable=yes\"/>" +
                    "<style type=\"text/css\"></style></head><body></body></html>" + sku.productDetail + "</body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            // With an empty description, the WebView is hidden and nothing is loaded into it.
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * Clicks on the options row, the service guarantee row, the buy button and the favorite
     * checkbox all arrive here and are told apart by view id.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sku_param_dialog_layout:
                if (paramDialog == null)
                    paramDialog = new SkuParamDialog(getContext(), sku);
                paramDialog.show();
                break;
            case R.id.insurance_layout:
                new ServiceGuaranteeDialog(getContext()).show();
                break;
            case R.id.buy_txt:
                if (sku == null) return;
                // Identify type 1 orders exactly one unit and goes straight to
                // DeliverOrderActivity. Other users first pick a quantity in AmountDialog, and the
                // chosen amount is written into sku before sku is sent to BuyOrderActivity.
                if (UserSession.getIdentifyType() == 1) {
                    sku.skuNum = 1;
                    sku.setId(sku.getId());
                    getContext().startActivity(new Intent(getContext(),
                            DeliverOrderActivity.class).putExtra("sku_object", sku));
                } else {
                    new AmountDialog(getContext(), "", sku, new AmountDialog.AmountListener() {
                        @Override
                        public void onAmountSelected(int amount) {
                            sku.skuNum = amount;
                            sku.setId(sku.getId());
                            getContext().startActivity(new Intent(getContext(),
                                    BuyOrderActivity.class).putExtra("sku_object", sku));
                        }
                    }).show();
                }
                break;
            case R.id.collect_cb:
                // The outcome comes back as request code 206 in onData, onError or onFailure.
                presenter.collect();
                break;

        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registered as Object to match window.Object in the injected scripts; the page can call
        // only the method marked @JavascriptInterface.
        webView.addJavascriptInterface(new ImageHolder() {
            public ImageViewerDialog<String> viewerDialog;

            @JavascriptInterface
            public void openImage(String[] urls, int position) {
                // JS 回调不在主线程，需切回 UI 线程显示弹窗
                getActivity().runOnUiThread(() -> {
                    // The viewer is built on the first tap with that tap's URL list and reused
                    // afterwards; later taps only move it to the tapped position.
                    if (viewerDialog == null) {
                        viewerDialog = new SkuImageAdapter(this, getContext(),
                                Arrays.asList(urls));
                    }
                    viewerDialog.setCurrentPage(position);
                    viewerDialog.show();
                });
            }
        }, "Object");
        // Every finished page load runs the image scripts again, because the page's img elements
        // exist only once it has loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                injectImageScripts();
            }
        });
    }

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        // Shown for every request this view starts, not only the detail load.
        ToastUtils.show(getContext(), R.string.loading);
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        super.onData(requestCode, data, pageData);
        switch (requestCode) {
            case 302:
                sku = (Sku) data;
                bindSku();
                break;
            // After the server accepts the change, the local flag switches between 1 and 0; any
            // other flag value is left unchanged. The new flag goes into the activity result under
            // collectionFlag.
            case 206:
                if (sku.collectionFlag == 1) {
                    sku.collectionFlag = 0;
                    ToastUtil.showToast("");
                } else if (sku.collectionFlag == 0) {
                    sku.collectionFlag = 1;
                    ToastUtil.showToast("");
                }
                // The checkbox already flipped its checked state on tap, so only its label is
                // updated here.
                collect_cb.setText(sku.collectionFlag == 1 ? R.string.collected : R.string.collect);
                getActivity().setResult(Activity.RESULT_OK,
                        new Intent().putExtra("collectionFlag", sku.collectionFlag));
                break;
        }
    }

    @Override
    public void onList(int requestCode, List list, PageData pageData) {
        super.onList(requestCode, list, pageData);
        switch (requestCode) {
            case 10001:
                imageAdapter.setItems(list);
                break;
        }
    }

    @Override
    public void onError(int requestCode, int errorCode, String errorMsg) {
        super.onError(requestCode, errorCode, errorMsg);
        switch (requestCode) {
            case 206:
                // Undoes the checkbox's own toggle by applying the unchanged flag again.
                collect_cb.setChecked(sku.collectionFlag == 1);
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, boolean isOnCallback, IOException e) {
        super.onFailure(requestCode, isOnCallback, e);
        switch (requestCode) {
            case 206:
                // The same reset as in onError, here for requests that failed with an IOException.
                collect_cb.setChecked(sku.collectionFlag == 1);
                break;
        }
    }


    /**
     * The page's JS bridge ("Object"); it owns the image viewer it opens.
     */
    public class ImageHolder {
    }
}
