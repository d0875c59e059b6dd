/*
 * Runs the payment screen. The user picks Alipay or WeChat in a radio group, and the pay button
 * asks the presenter for an order. The presenter's callbacks then act on each result. payWay is
 * shared state: 0 until a radio is checked, 1 for Alipay, 2 for WeChat. It picks the payment SDK
 * for request 405 and is passed on to payResult. A 407 result opens PayResultActivity, while
 * certain 407 errors and failures query the result again, up to three attempts in all. AlipayTask
 * runs the Alipay SDK off the main thread and asks the presenter for the server result on some
 * statuses.
 */
package com.hi.life.user.view;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.PayInfo;
import com.hi.life.user.PayActivity;
import com.hi.life.user.PayResultActivity;
import com.hi.life.user.presenter.PayPresenter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util2.JsonUtils;
import app.util2.ToastUtils;
import app.util3.ToastUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

public class PayView extends ViewImpl<PayPresenter> {

    @BindView(R.id.money_txt)
    public TextView money_txt;

    @BindView(R.id.order_info_txt)
    public TextView order_info_txt;

    @BindView(R.id.weixin_rb)
    public RadioButton weixin_rb;

    @BindView(R.id.alipay_rb)
    public RadioButton alipay_rb;

    @BindView(R.id.pay_way_rg)
    public RadioGroup pay_way_rg;

    @BindView(R.id.pay_btn)
    public Button pay_btn;

    /**
     * Read from the launching intent in setupListeners, defaulting to 0. It is shown in money_txt
     * and passed to PayResultActivity.
     */
    public double fee;
    /**
     * 支付方式  1-支付宝 2-微信
     */
    public int payWay;

    /**
     * Counts 407 errors and network failures together; the shown code only ever increments it.
     */
    public int retryCount = 0;

    /**
     * Created in setupListeners. setupListeners must therefore run before a 405 result arrives
     * with payWay 2.
     */
    public IWXAPI wxApi;

    public PayView(Context context) {
        super(context);
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.pay_btn:
                // 0 means no radio button has been checked yet, so a toast asks for a payment
                // method and no request is sent.
                if (payWay == 0) {
                    ToastUtil.showToast("请选择支付方式");
                } else {
                    presenter.pay(payWay);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void initData() {
        super.initData();

        // Checked ids other than the two radio buttons leave payWay unchanged.
        pay_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.alipay_rb:
                        payWay = 1;
                        break;
                    case R.id.weixin_rb:
                        payWay = 2;
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onStart(int what) {
        super.onStart(what);
        ToastUtils.show(getContext(), R.string.loading);
    }

    @Override
    public void onData(int what, Object data, PageData pageData) {
        super.onData(what, data, pageData);
        // For request 405 the data is a String. Alipay passes it to AlipayTask as the order
        // string; WeChat parses it into PayInfo and sends it through wxApi. If payWay is 0,
        // nothing happens.
        if (what == 405) {
            switch (payWay) {
                case 1:
                    // The cast requires the host activity to be a PayActivity, or it throws
                    // ClassCastException.
                    new AlipayTask((PayActivity) getActivity(), fee).execute((String) data);
                    break;
                case 2:
                    PayInfo payInfo = JsonUtils.fromJson(PayInfo.class, (String) data);
                    wxApi.sendReq(payInfo);
                    break;
                default:
                    break;
            }

        } else if (what == 407) {
            // A success result opens the result screen with status 0, and this activity closes.
            PayResultActivity.start(getContext(), 0, fee, payWay);
            getActivity().finish();
        }


    }

    @Override
    public void onError(int what, int errorCode, String errorMessage) {
        // Only request 407 is handled; errors for other request codes produce nothing here.
        if (what == 407) {
            switch (errorCode) {
                case 100:
                case 500:
                    // Example: the first and second errors re-query with payResult(payWay). The
                    // third makes retryCount 3 and closes the activity without opening a result
                    // screen.
                    retryCount++;
                    if (retryCount >= 3) {
                        getActivity().finish();
                    } else {
                        presenter.payResult(payWay);
                    }

                    break;
                case 400:
                    // Code 400 opens the result screen with status -1, then closes this activity.
                    PayResultActivity.start(getContext(), -1, fee, payWay);
                    getActivity().finish();
                    break;
                default:
                    break;

            }
        }

    }

    @Override
    public void onFailure(int what, boolean networkError, IOException cause) {
        if (what == 407) {
            // Shares retryCount with onError. Two errors followed by one failure also reach 3 and
            // close the activity.
            retryCount++;
            if (retryCount >= 3) {
                getActivity().finish();
            } else {
                presenter.payResult(payWay);
            }
        }


    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        // Creates the WeChat API handle that onData later uses to send the payment request.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        fee = getActivity().getIntent().getDoubleExtra("fee", 0);


        // Formats fee into the rmb_param string resource.
        money_txt.setText(getContext().getString(R.string.rmb_param, fee));

        order_info_txt.setText(getActivity().getIntent().getStringExtra("extra"));

    }


    /**
     * A static class holding only a weak reference, so the background payment does not keep the
     * activity reachable.
     */
    public static class AlipayTask extends AsyncTask<String, Void, Map<String, String>> {

        public WeakReference<PayActivity> activityRef;

        public AlipayTask(PayActivity activity, double fee) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Map<String, String> doInBackground(String... orderInfo) {
            PayTask alipay = new PayTask(activityRef.get());

            // Only the first argument is used; onData passes the server's order string. This call
            // runs on the background thread.
            return alipay.payV2(orderInfo[0], true);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Map<String, String> result) {
            // If the activity has been collected, the result is dropped.
            PayActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            String resultStatus = result.get("resultStatus");
            if (resultStatus == null) {
                return;
            }
            // 9000, 8000 and 6004 ask the server for the payment result
            switch (resultStatus) {
                case "9000":
                    // The value 1 is fixed because this task is only started when payWay is 1.
                    activity.getPresenter().payResult(1);
                    break;
                case "8000":
                    activity.getPresenter().payResult(1);
                    break;
                case "4000":
                    ToastUtil.showToast("支付失败");
                    break;
                case "5000":
                    ToastUtil.showToast("重复请求");
                    break;
                case "6001":
                    ToastUtil.showToast("支付取消");
                    break;
                case "6002":
                    ToastUtil.showToast("网络连接出错");
                    break;
                case "6004":
                    activity.getPresenter().payResult(1);
                    break;
                // Any other status is ignored, with no toast.
                default:
                    break;
            }

        }
    }
}
