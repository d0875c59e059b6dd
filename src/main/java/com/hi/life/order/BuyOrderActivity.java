/*
 * Confirms a purchase of one sku and submits it as an order. The screen is filled first from the
 * intent's sku and then from the detail result, which also sets the order's single line item. The
 * user sets the quantity with the stepper and may add delivery or self-pickup details: time range,
 * delivery address, or pickup person. Submitting validates these into the shared `addOrder` and
 * hands it to `presenter.saveOrder`. Presenter results and address events arrive through `onData`
 * by type and update the shared state: `sku`, `branch`, `deliverAddress`, `getAddress` and
 * `addOrder`.
 */
package com.hi.life.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.Branch;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.model.bean.params.AddOrder;
import com.hi.life.order.presenter.BuyOrderPresenter;
import com.hi.life.user.AddressActivity;
import com.hi.life.user.PayActivity;
import com.hi.life.widget.snappingstepper.SnappingStepper;

import app.key.ItemKey;
import app.sku.adapter.SkuActivityAdapter;
import app.util3.ToastUtil;
import app.util3.UserSession;
import app.core.common.widget.stepper.listener.OnValueChangeListener;
import app.common.core.dialog.TimePickerDialog;
import app.util2.DateUtils;
import app.util2.ImageLoader;
import app.util2.JsonUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class BuyOrderActivity extends Activity<BuyOrderPresenter> {
    @BindView(R.id.cover_img)
    public ImageView cover_img;//商品头像
    @BindView(R.id.title_txt)
    public TextView title_txt;//菜名
    @BindView(R.id.price_txt)
    public TextView price_txt;//单价
    @BindView(R.id.full_present_count_txt)
    public TextView full_present_count_txt;//满减赠送
    @BindView(R.id.full_present_count_not_enough_txt)
    public TextView full_present_count_not_enough_txt;//满减提示
    @BindView(R.id.snappingstepper)
    public SnappingStepper snappingstepper;//步进器
    @BindView(R.id.submit_txt)
    public TextView submit_txt;//提交按钮
    @BindView(R.id.total_price_txt)//总价
    public TextView total_price_txt;
    @BindView(R.id.pay_after_arrive_cb)
    public CheckBox pay_after_arrive_cb;//是否到店付款
    @BindView(R.id.deliver_cb)
    public CheckBox deliver_cb;//是否配送或自提
    @BindView(R.id.deliver_way_rg)
    public RadioGroup deliver_way_rg;//配送方式
    @BindView(R.id.deliver_info_layout)
    public LinearLayout deliver_info_layout;//配送信息
    @BindView(R.id.delivery_time_layout)
    public LinearLayout delivery_time_layout;
    @BindView(R.id.time_title_txt)
    public TextView time_title_txt;//配送时间
    @BindView(R.id.start_time_txt)
    public TextView startTimeTxt;//开始时间
    @BindView(R.id.end_time_txt)
    public TextView endTimeTxt;//结束时间
    @BindView(R.id.get_info_layout)
    public LinearLayout getInfoLayout;//自提商家的卡片
    @BindView(R.id.address_layout)
    public LinearLayout address_layout;//选择地址
    @BindView(R.id.get_sku_person_name_edt)
    public EditText getSkuPersonNameEdt;//提货人姓名
    @BindView(R.id.get_sku_person_tel_edt)
    public EditText getSkuPersonTelEdt;//提货人手机
    @BindView(R.id.address_notice_txt)
    public TextView address_notice_txt;
    @BindView(R.id.get_address_txt)
    public TextView getAddressTxt;//自提商家的地址
    @BindView(R.id.my_order_txt)
    public TextView my_order_txt;
    @BindView(R.id.sku_layout)
    public RelativeLayout sku_layout;
    @BindView(R.id.total_price_layout)
    public LinearLayout total_price_layout;
    @BindView(R.id.full_present_layout)
    public LinearLayout full_present_layout;
    @BindView(R.id.address_txt)
    public TextView address_txt;//收获地址
    @BindView(R.id.select_sku_name_txt)
    public TextView select_sku_name_txt;
    @BindView(R.id.sku_activity_rv)
    public RecyclerView sku_activity_rv;//活动列表
    /**
     * Starts as the intent extra and is replaced by the detail result (type 302), which keeps the
     * intent's quantity; while null, submit and the stepper listener do nothing.
     */
    public Sku sku;//商品详情
    /**
     * Null until the branch detail result (type 215) arrives; a self-pickup submit without it
     * requests the detail and stops.
     */
    public Branch branch;//门店
    public Address deliverAddress;//收货地址
    /**
     * Built from the branch in the type 215 result and reused on each self-pickup submit, so the
     * pickup name and phone written into it stay there.
     */
    public Address getAddress;//自提商家的地址
    /**
     * `skus` stays null until the detail result sets a one-element list, and submit refuses to run
     * before that.
     */
    public AddOrder addOrder;//下单参数
    public TimePickerDialog timePicker;
    /**
     * The single listener shared by `timePicker`; its target id decides which of the two time
     * fields receives the picked time.
     */
    public TimeSelectListener timeSelectListener;
    public SkuActivityAdapter activityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_order);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.confirm_order);
        full_present_layout.setVisibility(View.GONE);
        address_notice_txt.setVisibility(View.GONE);
        deliver_info_layout.setVisibility(View.GONE);
        // Created before any presenter request is issued, because every `onData` branch writes
        // into it.
        addOrder = new AddOrder();
        // Registration here is paired with the unregister in `onDestroy`; Address events are
        // delivered to `onSelectAddress`.
        EventBus.getDefault().register(this);
        presenter.defaultAddress();
        // The picker range runs from the current minute to the same time one calendar month later,
        // both formatted to minutes.
        Calendar startCal = Calendar.getInstance();
        String startTimeStr = DateUtils.formatDate(startCal.getTime(), "yyyy-MM-dd HH:mm");
        startCal.add(Calendar.MONTH, 1);
        String endTimeStr = DateUtils.formatDate(startCal.getTime(), "yyyy-MM-dd HH:mm");
        // Target id 0 matches neither time field, so a picked time changes nothing until a field
        // click sets the target.
        timeSelectListener = new TimeSelectListener(0);
        timePicker = new TimePickerDialog(getContext(), timeSelectListener, startTimeStr, endTimeStr);
        activityAdapter = new SkuActivityAdapter(getContext(), null,10);
        sku_activity_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        sku_activity_rv.setAdapter(activityAdapter);
        // Without the "sku_object" extra, `sku` stays null, no detail is requested and the header
        // views keep their layout defaults.
        Sku sku = getIntent().getParcelableExtra("sku_object");
        if (sku != null) {
            this.sku = sku;
            getPresenter().skuDetail(sku.getId());
            ImageLoader.loadImage(getContext(), sku.skuImg + "", cover_img, R.mipmap.spawn_default_img);
            title_txt.setText(sku.skuName);
            price_txt.setText(getContext().getString(R.string.rmb_param, sku.skuPrice));
            // Casting drops any fractional part of the quantity before it reaches the stepper.
            snappingstepper.setValue((int) sku.skuNum);
            // Total is unit price times stepper value, e.g. 12.5 × 3 = 37.5, formatted through
            // `rmb_param`.
            total_price_txt.setText(getContext().getString(R.string.rmb_param, sku.skuPrice * snappingstepper.getValue()));
            select_sku_name_txt.setText("数量："+snappingstepper.getValue()+sku.unitName);
        }

    }

    @OnClick({R.id.submit_txt, R.id.my_order_txt,
            R.id.start_time_txt, R.id.end_time_txt, R.id.address_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_txt:
                // The target must be set before showing, because both fields share one picker and
                // one listener.
                timeSelectListener.setTargetId(R.id.start_time_txt);
                timePicker.show();
                break;
            case R.id.end_time_txt:
                timeSelectListener.setTargetId(R.id.end_time_txt);
                timePicker.show();
                break;
            case R.id.address_txt:
                // Opens the address screen with option 1.
                getContext().startActivity(new Intent(getContext(), AddressActivity.class).putExtra("option", 1));
                break;
            case R.id.my_order_txt:
                getContext().startActivity(new Intent(getContext(), OrdersActivity.class));
                break;
            case R.id.submit_txt:
                // Without the detail result (302) there are no order lines to submit.
                if (sku == null || addOrder.skus == null) {
                    return;
                }
                // Delivery fields are collected only when this box is checked; otherwise
                // `orderType` is 0 and the address, times and settle way keep whatever values they
                // already had.
                if (deliver_cb.isChecked()) {
                    addOrder.orderType = 2;
                    addOrder.registerTime = startTimeTxt.getText().toString();
                    addOrder.registerEnd = endTimeTxt.getText().toString();
                    // Settle way is 2 when pay-after-arrival is checked, otherwise 1.
                    addOrder.settleWay = pay_after_arrive_cb.isChecked() ? 2 : 1;
                    // An id matching neither radio button skips all validation and leaves
                    // `deliveryWay` unchanged.
                    switch (deliver_way_rg.getCheckedRadioButtonId()) {
                        case R.id.deliver_rb:
                            addOrder.deliveryWay = 1;
                            //配送时间
                            if (TextUtils.isEmpty(addOrder.registerTime)) {
                                ToastUtil.showToast("请选配送起始时间");
                                return;
                            }
                            if (TextUtils.isEmpty(addOrder.registerEnd)) {
                                ToastUtil.showToast("请选配送结束时间");
                                return;
                            }
                            //收获地址
                            addOrder.address = deliverAddress;
                            if (addOrder.address == null) {
                                ToastUtil.showToast("请选择收货地址");
                                return;
                            }
                            break;
                        case R.id.get_self_rb:
                            addOrder.deliveryWay = 2;
                            //自提时间
                            if (TextUtils.isEmpty(addOrder.registerTime)) {
                                ToastUtil.showToast("请选自提起始时间");
                                return;
                            }
                            if (TextUtils.isEmpty(addOrder.registerEnd)) {
                                ToastUtil.showToast("请自提结束时间");
                                return;
                            }

                            //自提人信息
                            String getName = getSkuPersonNameEdt.getText().toString().trim();
                            if (TextUtils.isEmpty(getName)) {
                                ToastUtil.showToast("请输入提货人姓名");
                                return;
                            }
                            String gerTel = getSkuPersonTelEdt.getText().toString().trim();
                            if (TextUtils.isEmpty(gerTel)) {
                                ToastUtil.showToast("请输入提货人手机");
                                return;
                            }
                            //商家地址
                            if (branch == null) {
                                // Only starts the fetch; the user must tap submit again once the
                                // branch result has arrived.
                                presenter.branchDetail();
                                return;
                            }
                            // getAddress was created from the branch in result 215, so it is set
                            // once branch is non-null; the delivery address stays as it was.
                            addOrder.address = getAddress;
                            // The name and phone are written into the shared `getAddress` object
                            // itself, not a copy made here.
                            addOrder.address.name = getName;
                            addOrder.address.telphone = gerTel;
                            break;
                    }
                } else {
                    addOrder.orderType = 0;
                }
                // Only the first line item is updated; the detail result makes `skus` a singleton
                // list, so there is exactly one.
                addOrder.skus.get(0).skuNum=snappingstepper.getValue();
                addOrder.skus.get(0).deliveryNum = snappingstepper.getValue();
                addOrder.skus.get(0).setId(addOrder.skus.get(0).getId());
                addOrder.payId = UserSession.getUserId();
                // Overwrites any branch id the type 213 result stored earlier with the session's
                // value.
                addOrder.branchId = UserSession.getBranchId();
                presenter.saveOrder(addOrder);
                break;
        }

    }

    @Override
    public void onStart(int type) {
        super.onStart(type);
        // Type 401 is the save-order request in `onData`, so it gets the submit message; every
        // other request shows the generic loading text.
        if (type == 401) {
            ToastUtils.show(getContext(), R.string.submit_loading);
        } else {
            ToastUtils.show(getContext(), R.string.loading);
        }
    }

    @Override
    public void onError(int type, int code, String msg) {
        super.onError(type, code, msg);
    }

    @Override
    public void onData(int type, Object res, PageData pageData) {
        super.onData(type, res, pageData);
        //商品详情
        if (type == 302) {
            Sku detail = (Sku) res;
            detail.skuNum = sku.skuNum;
            sku = detail;
            addOrder.skus = Collections.singletonList(detail);
            // The activity list is filled only when activities exist and the session identify type
            // is 0; otherwise the list is hidden.
            if (detail.actList != null && detail.actList.size() > 0&&UserSession.getIdentifyType()==0) {
                activityAdapter.setItems(detail.actList);
                // For each activity of type 1, the quantity is raised to its first rule's
                // `limitCount` when lower, e.g. quantity 1 with limit 3 becomes 3 and the total
                // becomes price × 3. The gift count is then requested with the resulting quantity.
                for(int i=0;i<detail.actList.size();i++) {
                    if (detail.actList.get(i).activityType == 1) {
                        if(detail.actList.get(i).ruleList!=null&&detail.actList.get(i).ruleList.size()>0) {
                            // Only the first rule of each activity's rule list is compared.
                            if(detail.skuNum<detail.actList.get(i).ruleList.get(0).limitCount) {
                                detail.skuNum = detail.actList.get(i).ruleList.get(0).limitCount;
                                snappingstepper.setValue((int) detail.skuNum);
                                total_price_txt.setText(getContext().getString(R.string.rmb_param, detail.skuPrice * snappingstepper.getValue()));
                                select_sku_name_txt.setText("数量："+snappingstepper.getValue()+detail.unitName);
                            }
                        }
                        presenter.getFullPresentNum(detail.actList.get(i).id, detail.getId(), (int) detail.skuNum);
                    }
                }
            } else {
                sku_activity_rv.setVisibility(View.GONE);
            }
        //提交订单
        } else if (type == 401) {
            ToastUtil.showToast("提交订单成功");
            // The save response is read as JSON, using its "orderPrice" and "id" fields.
            JsonObject jsonObject = JsonUtils.toJsonObject(res);
            double fee = jsonObject.get("orderPrice").getAsDouble();
            // Goes to payment only when pay-after-arrival is unchecked and the price is positive;
            // a price of 0 goes to the order list instead. The screen finishes in both cases.
            if (!pay_after_arrive_cb.isChecked() && fee > 0) {
                getContext().startActivity(new Intent(getContext(), PayActivity.class)
                        .putExtra("order_id", jsonObject.get("id").getAsString())
                        .putExtra("fee", fee)
                        .putExtra("type",0)
                        .putExtra("extra", "订单支付"));
            } else
                getContext().startActivity(new Intent(getContext(), OrdersActivity.class));
            finish();
        //门店ID
        } else if (type == 213) {
            ItemKey itemKey = (ItemKey) res;
            // The address counts as served only when a key with a non-null id comes back; that id
            // becomes the order's branch id and the notice is hidden.
            Boolean isEnable = (itemKey != null && itemKey.id != null);
            if (isEnable) {
                addOrder.branchId = itemKey.id;
                address_notice_txt.setVisibility(View.GONE);
            } else {
                address_notice_txt.setVisibility(View.VISIBLE);
            }
        //门店详情
        } else if (type == 215) {
            // The branch address replaces `addOrder.address` as a new `Address` holding `pcdName`
            // and `detail`, and `getAddress` keeps a reference for later self-pickup submits.
            branch = (Branch) res;
            getAddressTxt.setText(branch.address);
            addOrder.address = new Address();
            addOrder.address.address = branch.pcdName;
            addOrder.address.detail = branch.detail;
            getAddress = addOrder.address;

        //收货地址
        } else if (type == 112) {
            // The same path handles addresses chosen on the address screen, routed in through
            // `onSelectAddress`. It stores the address, asks the presenter to check its
            // coordinates, and shows "name phone" over the address line; a null `houseNumber` is
            // printed as an empty string.
            deliverAddress = (Address) res;
            addOrder.address = deliverAddress;
            presenter.checkAddress(deliverAddress.latitude, deliverAddress.longitude);
            address_txt.setText(String.format(Locale.CHINESE, "%s %s\n%s%s", deliverAddress.name, deliverAddress.telphone,
                    deliverAddress.address, addOrder.address.detail+(addOrder.address.houseNumber==null?"":addOrder.address.houseNumber)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the event bus stops delivering Address events to this finished screen.
        EventBus.getDefault().unregister(this);
    }

    /**订阅事件，显示地址*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddress(Address address) {
        // With `ThreadMode.MAIN` the event arrives on the main thread, so it can reuse the type
        // 112 view updates directly; `pageData` is null because none applies.
        onData(112, address, null);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // On each stepper change, the total and quantity label are recomputed and the gift count
        // is requested again for every type 1 activity with the new value.
        snappingstepper.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(View view, int value) {
                if (sku != null) {
                    total_price_txt.setText(getContext().getString(R.string.rmb_param, sku.skuPrice * value));
                    select_sku_name_txt.setText("数量："+value+sku.unitName);
                    if(sku.actList!=null&&sku.actList.size()>0 &&UserSession.getIdentifyType()==0) {
                        for(int i=0;i<sku.actList.size();i++){
                            if(sku.actList.get(i).activityType==1) {
                                presenter.getFullPresentNum(sku.actList.get(i).id, sku.getId(), value);
                            }
                        }
                    }
                }
            }
        });
        deliver_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows the delivery section only while the delivery box is checked.
                deliver_info_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        deliver_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every switch between delivery and pickup resets both time fields to the current
                // minute, discarding earlier picks.
                String timeNowStr = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm");
                startTimeTxt.setText(timeNowStr);
                endTimeTxt.setText(timeNowStr);
                switch (checkedId) {
                    case R.id.deliver_rb:
                        address_layout.setVisibility(View.VISIBLE);
                        getInfoLayout.setVisibility(View.GONE);
                        time_title_txt.setText("配送时间段");
                        break;
                    case R.id.get_self_rb:
                        address_layout.setVisibility(View.GONE);
                        getInfoLayout.setVisibility(View.VISIBLE);
                        time_title_txt.setText("自提时间段");
                        // Switching to pickup fetches the branch early when it is not loaded, so
                        // the branch address can be shown before submit.
                        if (branch == null) {
                            presenter.branchDetail();
                        }
                        break;
                }
            }
        });
        // The listener is registered first, so this selection runs it and sets the initial time
        // fields, layouts and title.
        deliver_way_rg.check(R.id.deliver_rb);
    }

    /**
     * Routes a picked time into whichever time field was last clicked; one instance is reused for
     * every pick.
     */
    public class TimeSelectListener implements TimePickerDialog.OnTimeSelectListener {
        public int targetId;

        public TimeSelectListener(int id) {
            targetId = id;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        @Override
        public void onTimeSelect(String time) {
            // Any other target, including the initial 0, is ignored.
            switch (targetId) {
                case R.id.start_time_txt:
                    startTimeTxt.setText(time);
                    break;
                case R.id.end_time_txt:
                    endTimeTxt.setText(time);
                    break;
            }

        }
    }

}
