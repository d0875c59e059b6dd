/*
 * Tests PayActivity through its presenter's PayView. Bill payments are built either from the bill
 * detail screen or from a hand-made intent. The Alipay path is driven through the served SDK or by
 * calling AlipayTask.onPostExecute with a chosen resultStatus. The WeChat path swaps in a proxy
 * API that captures the request. The status query is polled after each answer: it opens the result
 * screen on success or failure, and closes the pay screen after three failed tries.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hi.life.AppToast;
import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.PayInfo;
import com.hi.life.order.OrderTestSupport;
import com.hi.life.user.view.PayView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;

import backend.Backend;

/** Job 18 (and the pay step of 29): PayActivity asks 405 for the pay data, hands it to Alipay or WeChat, polls 407. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Before
    public void setUp() {
        // Each test starts from a fresh login.
        OrderTestSupport.freshLogin();
    }

    private static PayView pay(Intent intent) {
        // Builds PayActivity and returns its presenter's view, through which the tests press
        // buttons and read state.
        PayActivity a = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        return a.getPresenter().view;
    }

    private static Intent billPay(String id) {
        // Extras of a bill payment: order id, fee 36.0, type 1 and a description; type 1 matches
        // what the bill detail sends.
        return new Intent().putExtra("order_id", id).putExtra("fee", 36.0).putExtra("type", 1).putExtra("extra", "账单结算");
    }

    /** Bill detail (124, 125) → pay → the served Alipay SDK gets the unsigned stand-in pay data and answers failure. */
    @Test
    public void billDetailPayWithAlipayAnswersFailure() {
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent().putExtra("id", "bl1")).setup().get();
        // Waits for both the bill and its two line items before reading the settled text.
        TestSupport.idleUntil(() -> detail.bill != null && detail.getAdapter().getItemCount() == 2);
        assertEquals("本期账单未结清", detail.settledTxt.getText().toString());
        detail.payBtn.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", 0));

        PayView view = pay(intent);
        view.pay_btn.performClick();
        // Paying without a chosen method only shows a toast.
        assertEquals("请选择支付方式", AppToast.text());
        view.alipay_rb.performClick();
        // The SDK answers "repeated request" while the clock is within its first second.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        // Runs whatever became due after the clock jump before paying.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.pay_btn.performClick();
        TestSupport.idleUntil(() -> "支付失败".equals(AppToast.text()));
        // A failure answer from the SDK opens no result screen.
        assertNull(shadowOf(view.getActivity()).getNextStartedActivity());
    }

    /** WeChat: the 405 answer (a JSON text) is parsed into the PayReq handed to the WeChat API. */
    @Test
    public void weChatGetsTheServersPayData() {
        PayView view = pay(billPay("bl1"));
        PayInfo[] sent = new PayInfo[1];
        // A dynamic proxy replaces the WeChat API: it records the argument of sendReq, returns
        // false for boolean methods and null for the rest.
        view.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        // The cast shows the view hands sendReq a PayInfo built from the server's
                        // answer.
                        sent[0] = (PayInfo) args[0];
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        view.weixin_rb.performClick();
        view.pay_btn.performClick();
        TestSupport.idleUntil(() -> sent[0] != null);
        // Both values come from the server's pay data for bl1.
        assertEquals("prepay-bl1", sent[0].prepayId);
        assertEquals("Sign=WXPay", sent[0].packageValue);
    }

    /**
     * After the provider's answer "processing" (8000), 407 is polled: unpaid shows failure; after the
     * backend marks the bill paid, success, and the result screen's IntHolder reloads the bill detail.
     */
    @Test
    public void resultPollShowsFailureUntilPaidThenRefreshesBill() {
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent().putExtra("id", "bl1")).setup().get();
        // The bill detail stays alive so the later refresh can be seen on it.
        TestSupport.idleUntil(() -> detail.bill != null);

        PayView view = pay(billPay("bl1"));
        view.alipay_rb.performClick();
        // Calls onPostExecute directly with a result map, so no SDK runs; status 8000 starts the
        // poll, which here finds the bill unpaid.
        new PayView.AlipayTask((PayActivity) view.getActivity(), 36).onPostExecute(Collections.singletonMap("resultStatus", "8000"));
        TestSupport.idleUntil(() -> shadowOf(view.getActivity()).peekNextStartedActivity() != null);
        // The result screen opens even on failure and shows the failure string.
        PayResultActivity failed = Robolectric.buildActivity(PayResultActivity.class,
                shadowOf(view.getActivity()).getNextStartedActivity()).setup().get();
        assertEquals(failed.getString(R.string.pay_fail), ((TextView) failed.findViewById(R.id.result_txt)).getText().toString());

        // Once the backend marks bl1 paid, a new pay screen answering 9000 polls and gets success,
        // the "result" extra 0.
        Backend.markPaid("bl1");
        PayView again = pay(billPay("bl1"));
        again.alipay_rb.performClick();
        new PayView.AlipayTask((PayActivity) again.getActivity(), 36).onPostExecute(Collections.singletonMap("resultStatus", "9000"));
        TestSupport.idleUntil(() -> shadowOf(again.getActivity()).peekNextStartedActivity() != null);
        Intent ok = shadowOf(again.getActivity()).getNextStartedActivity();
        assertEquals(0, ok.getIntExtra("result", -1));

        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, ok).setup().get();
        assertEquals(result.getString(R.string.pay_success), ((TextView) result.findViewById(R.id.result_txt)).getText().toString());
        // Leaving the result screen makes the bill detail reload, so its pay button hides and the
        // settled text shows.
        result.onBackClick();
        TestSupport.idleUntil(() -> detail.payBtn.getVisibility() == View.GONE);
        assertEquals("本期账单已结清", detail.settledTxt.getText().toString());
    }

    /** 407 for an unknown order answers 500: polled three times, then the pay screen closes without a result. */
    @Test
    public void resultPollGivesUpAfterThreeTries() {
        // Type 0 and an order id the backend does not know.
        PayView view = pay(new Intent().putExtra("order_id", "no-such").putExtra("type", 0));
        view.alipay_rb.performClick();
        // Status 6004 also starts the poll; each 500 answer counts a retry, and after three the
        // screen finishes with nothing started.
        new PayView.AlipayTask((PayActivity) view.getActivity(), 0).onPostExecute(Collections.singletonMap("resultStatus", "6004"));
        TestSupport.idleUntil(() -> view.getActivity().isFinishing());
        assertEquals(3, view.retryCount);
        assertNull(shadowOf(view.getActivity()).getNextStartedActivity());
    }
}
