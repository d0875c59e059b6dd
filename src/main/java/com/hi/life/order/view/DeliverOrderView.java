/*
 * Builds an order form: the user picks a brand and a good, a count, a delivery or pick-up time
 * window, and either a delivery address or pick-up details, then submits one AddOrder through the
 * presenter. Presenter results come back by request type. onList fills the brand row and the goods
 * pager, and onData fills an address, stores the branch or handles a successful submit. An
 * EventBus Address event replaces the delivery address. initData uses the adapters created in
 * setupListeners, so setupListeners has to run first; it also registers with EventBus, which
 * destroy undoes.
 */
package com.hi.life.order.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.Branch;
import com.hi.life.model.bean.Dict;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.model.bean.params.AddOrder;
import com.hi.life.order.OrdersActivity;
import com.hi.life.order.presenter.DeliverOrderPresenter;
import com.hi.life.user.AddressActivity;
import com.hi.life.widget.snappingstepper.SnappingStepper;

import app.adapter.ViewPagerAdapter;
import app.adapter.ViewHolderHelper;
import app.adapter.CommonViewHolder;
import app.adapter.TextRecyclerAdapter;
import app.adapter.OnViewClickListener;
import app.util2.DateUtils;
import app.util2.ToastUtils;
import app.common.core.dialog.TimePickerDialog;
import app.util3.ToastUtil;
import app.util3.UserSession;
import app.core.common.widget.stepper.listener.OnValueChangeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 订单配送
 */

public class DeliverOrderView extends ViewImpl<DeliverOrderPresenter> {

    @BindView(R.id.address_layout)
    public RelativeLayout address_layout;
    @BindView(R.id.start_time_txt)
    public TextView startTimeTxt;
    @BindView(R.id.end_time_txt)
    public TextView endTimeTxt;
    @BindView(R.id.brand_list)
    public RecyclerView brandList;
    @BindView(R.id.sku_pager)
    public ViewPager skuPager;
    @BindView(R.id.submit_txt)
    public TextView submitTxt;
    @BindView(R.id.select_address_txt)
    public TextView select_address_txt;
    @BindView(R.id.address_txt)
    public TextView addressTxt;
    @BindView(R.id.receiver_name_txt)
    public TextView receiver_name_txt;
    @BindView(R.id.default_address_txt)
    public TextView default_address_txt;

    /**
     * One picker serves both time fields; which field it fills is decided by timeListener's mode
     * at the moment it is shown.
     */
    public TimePickerDialog timePicker;
    /**
     * A single AddOrder is created once and refilled on every submit tap, so fields from an
     * earlier failed attempt stay until overwritten.
     */
    public AddOrder addOrder;
    public ViewPagerAdapter<Sku> skuAdapter;
    public TextRecyclerAdapter<Dict> brandAdapter;
    @BindView(R.id.my_order_txt)
    public TextView my_order_txt;
    @BindView(R.id.time_title_txt)
    public TextView time_title_txt;
    @BindView(R.id.select_sku_name_txt)
    public TextView selectSkuNameTxt;
    @BindView(R.id.get_self_rb)
    public RadioButton getSelfRb;
    @BindView(R.id.deliver_way_rg)
    public RadioGroup deliverWayRg;
    @BindView(R.id.deliver_rb)
    public RadioButton deliverRb;
    @BindView(R.id.brand_layout)
    public LinearLayout brand_layout;
    @BindView(R.id.get_info_layout)
    public LinearLayout getInfoLayout;
    @BindView(R.id.get_address_txt)
    public TextView getAddressTxt;
    @BindView(R.id.get_sku_person_name_edt)
    public EditText getSkuPersonNameEdt;
    @BindView(R.id.get_sku_person_tel_edt)
    public EditText getSkuPersonTelEdt;

    /**
     * Shared with timePicker; its mode must be set before each show so the chosen time lands in
     * the right text view.
     */
    public TimeSelectListener timeListener;
    /**
     * Stays null until the branch detail arrives; pick-up mode and submit request it again while
     * it is null.
     */
    public Branch branch;

    /** The user's delivery address (112 or the address picker) and the branch's pick-up address (215). */
    public Address deliverAddress, getAddress;

    public DeliverOrderView(Context context) {
        super(context);
    }

    /**
     * Pairs with the EventBus registration in setupListeners, so the view stops receiving Address
     * events once destroyed.
     */
    @Override
    public void destroy() {
        super.destroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Routes a picked time string to a text view chosen by mode, which holds the id of that view.
     * The initial mode 0 matches neither case, so a time picked before any field is tapped is
     * dropped.
     */
    public class TimeSelectListener implements TimePickerDialog.OnTimeSelectListener{

        public int mode;

        public TimeSelectListener(int mode) {
            this.mode = mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        @Override
        public void onTimeSelect(String date) {

            switch (mode){
                case R.id.start_time_txt:
                    startTimeTxt.setText(date);
                    break;
                case R.id.end_time_txt:
                    endTimeTxt.setText(date);
                    break;
            }
        }
    }


    @Override
    public void setupListeners() {
        super.setupListeners();

        EventBus.getDefault().register(this);

        // Address details stay hidden until an address arrives from the presenter or from the
        // address picker.
        addressTxt.setVisibility(View.GONE);
        receiver_name_txt.setVisibility(View.GONE);
        default_address_txt.setVisibility(View.GONE);

        brandList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        addOrder = new AddOrder();


        // The picker first allows times from now up to one month ahead. For example, 2 p.m. on the
        // 10th gives the 10th 14:00 to the same hour on the 10th of next month.
        Calendar calendar = Calendar.getInstance();
        String minDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm");
        calendar.add(Calendar.MONTH, 1);
        String maxDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm");

        timeListener = new TimeSelectListener(0);
        timePicker = new TimePickerDialog(getContext(), timeListener, minDate, maxDate);


        brandAdapter = new TextRecyclerAdapter<Dict>(getContext()) {

            @Override
            public TextView createTextView() {
                TextView textView = super.createTextView();
                // Wrap-content width lets the names sit side by side in the horizontal row instead
                // of each filling the width.
                textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelOffset(R.dimen.small_padding));
                return textView;
            }

            @Override
            public void convert(CommonViewHolder holder, Dict item, int position) {
                super.convert(holder, item, position);
                // Only the selected brand gets the bottom indicator drawable; other rows have it
                // cleared, because recycled views may still carry it.
                if (position == getSelectedPosition()){
                    ((TextView)holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.rect_item_horizontal_icon);
                }else{
                    ((TextView)holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }


            @Override
            public void bindItem(TextView holder, Dict item) {
                holder.setText(item.dictName);
            }
        };
        // getDimension already returns pixels, so the unit must be PX; any scaled unit would
        // enlarge the text a second time.
        brandAdapter.setTextSizeUnit(TypedValue.COMPLEX_UNIT_PX);
        brandAdapter.setTextSize(getContext().getResources().getDimension(R.dimen.content_textsize));
        brandAdapter.setTextColor(getContext().getResources().getColor(R.color.content_6_color));
        brandAdapter.setSelectedTextColor(getContext().getResources().getColor(R.color.app_light_color));
        brandList.setAdapter(brandAdapter);

        skuAdapter = new ViewPagerAdapter<Sku>(getContext()){

            @Override
            public View createView(int position) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_order_sku_pager, null);
            }

            @Override
            public void bindView(ViewHolderHelper holder, Sku item, int position) {
                holder.setText(R.id.title_txt, item.skuName);
                // Stock is cut to a whole number before the unit is appended. For example, stock
                // 12.0 with unit "kg" shows 12kg after the label.
                holder.setText(R.id.count_txt, "库存：" + ((int)item.stock) + item.unitName);
                holder.setImage(R.id.cover_img, item.skuImg + "", 0, false, R.mipmap.spawn_default_img);

                // With identity type 0 or the "flag" extra the price is blanked, and with type 1
                // the formatted price is shown. Any other type leaves the price view untouched.
                // The same test picks orderType and creditFlag at submit.
                if (UserSession.getIdentifyType() == 0
                        || getActivity().getIntent().getBooleanExtra("flag", false)) {
                    holder.setText(R.id.price_txt,"");
                }else{
                    if (UserSession.getIdentifyType() == 1){
                        holder.setText(R.id.price_txt, context.getResources().getString(R.string.rmb_param, item.skuPrice));
                    }
                }

                SnappingStepper stepper = holder.findView(R.id.amount_stepper);
                // A listener is added only when the stepper has none, so binding the same view
                // again does not stack listeners. It writes the chosen count into the Sku at the
                // bound position and echoes name, count and unit in the summary line.
                if (stepper.getValueChangeListener() == null){
                    stepper.setOnValueChangeListener(new OnValueChangeListener() {
                        @Override
                        public void onValueChange(View view, int value) {
                            Sku sku = skuAdapter.getItem(position);
                            sku.skuNum = value;

                            selectSkuNameTxt.setText(sku.skuName + value + sku.unitName);
                        }
                    });
                }

                // A good with no count yet starts the stepper at 1. The maximum is the stock cut
                // to an int.
                stepper.setValue(item.skuNum > 0 ? (int)item.skuNum : 1);
                stepper.setMaxValue((int)item.stock);
            }

            // POSITION_NONE makes ViewPager drop and rebuild every page when the data changes, so
            // a new goods list replaces the old pages.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewUpdated(int position) {
                return true;
            }
        };
        skuPager.setAdapter(skuAdapter);

        // When a single good is passed in, the brand row is hidden and the pager shows only that
        // good. The summary uses the good's own count, which may be 0.
        Sku skuExtra = getActivity().getIntent().getParcelableExtra("sku_object");
        if (skuExtra != null){

            brand_layout.setVisibility(View.GONE);

            skuAdapter.setItems(Collections.singletonList(skuExtra));

            selectSkuNameTxt.setText(skuExtra.skuName + (int)skuExtra.skuNum + skuExtra.unitName);
        }

    }

    @OnClick({R.id.start_time_txt, R.id.end_time_txt, R.id.submit_txt, R.id.address_layout, R.id.my_order_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_txt:

                // The range is worked out again on each tap, so the earliest allowed time moves
                // forward with the clock. The picker also opens at the current time.
                Calendar calendar = Calendar.getInstance();
                String minDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm");
                calendar.add(Calendar.MONTH, 1);
                String maxDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm");

                timePicker.setDateRange(minDate, maxDate);

                timePicker.setSelectedTime(minDate);
                timeListener.setMode(R.id.start_time_txt);
                timePicker.show();
                break;
            case R.id.end_time_txt:
                // The end time needs a start to anchor its range, so without one a prompt is shown
                // and the picker is not opened.
                String startTime = startTimeTxt.getText().toString();
                if (TextUtils.isEmpty(startTime)){
                    ToastUtil.showToast("请选择起始时间");
                    return;
                }

                if (!TextUtils.isEmpty(startTime)){
                    Calendar c = Calendar.getInstance();
                    Date st = DateUtils.parseDateWithPattern(startTime, "yyyy-MM-dd HH:mm");
                    // The end picker allows from the start up to two hours later. For example, a
                    // start of 23:30 allows up to 01:30 on the next day.
                    c.setTime(st);
                    //结束时间最多为起始时间后2小时
                    c.add(Calendar.HOUR_OF_DAY, 2);
                    String endDate = DateUtils.formatDate(c.getTime(), "yyyy-MM-dd HH:mm");

                    timePicker.setDateRange(startTime, endDate);
                }

                timeListener.setMode(R.id.end_time_txt);
                timePicker.show();
                break;
            case R.id.my_order_txt:
                getContext().startActivity(new Intent(getContext(), OrdersActivity.class));
                break;
            case R.id.submit_txt:

                // The times are read from the text views, which the radio listener pre-fills, so
                // these strings are normally set even if the picker was never opened.
                addOrder.registerTime = startTimeTxt.getText().toString();
                addOrder.registerEnd = endTimeTxt.getText().toString();

                switch (deliverWayRg.getCheckedRadioButtonId()){
                    case R.id.deliver_rb:
                        addOrder.deliveryWay = 1;

                        if (TextUtils.isEmpty(addOrder.registerTime)){
                            ToastUtil.showToast("请选择配送起始时间");
                            return;
                        }
                        if (TextUtils.isEmpty(addOrder.registerEnd)){
                            ToastUtil.showToast("请选择配送结束时间");
                            return;
                        }
                        // The times share the fixed "yyyy-MM-dd HH:mm" layout, so string order
                        // matches time order. For example, "2024-05-01 09:00" sorts before
                        // "2024-05-01 11:00". An equal start and end is rejected too.
                        if (addOrder.registerTime.compareTo(addOrder.registerEnd) >= 0){
                            ToastUtil.showToast("结束时间必须大于起始时间");
                            return;
                        }
                        // The delivery address is set only by the 112 response or the
                        // address-selection event.
                        addOrder.address = deliverAddress;
                        if(addOrder.address == null){
                            ToastUtil.showToast("请选择收货地址");
                            return;
                        }

                        break;
                    // Pick-up mode checks both times, the name and the phone, but not the order of
                    // the two times.
                    case R.id.get_self_rb:
                        addOrder.deliveryWay = 2;

                        if (TextUtils.isEmpty(addOrder.registerTime)){
                            ToastUtil.showToast("请选择自提起始时间");
                            return;
                        }
                        if (TextUtils.isEmpty(addOrder.registerEnd)){
                            ToastUtil.showToast("请选择自提结束时间");
                            return;
                        }

                        String name = getSkuPersonNameEdt.getText().toString().trim();
                        if(TextUtils.isEmpty(name)){
                            ToastUtil.showToast("请输入提货人姓名");
                            return;
                        }

                        String tel = getSkuPersonTelEdt.getText().toString().trim();
                        if(TextUtils.isEmpty(tel)){
                            ToastUtil.showToast("请输入提货人手机");
                            return;
                        }

                        // Without branch data there is no pick-up address yet, so the branch is
                        // fetched and this tap ends. The user has to tap submit again once it has
                        // loaded.
                        if (branch == null){
                            presenter.branchDetail();
                            return;
                        }else{
                            // getAddress is the Address built from the branch in the 215 handler.
                            // The pickup person's name and phone are written onto that object.
                            addOrder.address = getAddress;
                            addOrder.address.name = name;
                            addOrder.address.telphone = tel;
                        }


                        break;
                }

                // Identity type 0 or the "flag" extra makes orderType 1 with no credit, and type 1
                // makes orderType 2 with credit. Other types keep whatever values addOrder already
                // holds.
                if (UserSession.getIdentifyType() == 0
                        || getActivity().getIntent().getBooleanExtra("flag", false)) {
                    addOrder.orderType = 1;
                    addOrder.creditFlag = 0;
                }else{
                    if (UserSession.getIdentifyType() == 1){
                        addOrder.orderType = 2;
                        addOrder.creditFlag = 1;

                    }
                }
                // Only the good on the visible pager page is ordered. A null item stops submission
                // without a message.
                Sku sku = skuAdapter.getItem(skuPager.getCurrentItem());
                if (sku == null)
                    return;

                // The delivery count copies the count chosen in the stepper or set when the page
                // was shown.
                sku.deliveryNum = sku.skuNum;
                sku.setId(sku.getId());
                addOrder.skus = Collections.singletonList(sku);
                // The payer and branch ids come from the session, not from the branch loaded for
                // pick-up.
                addOrder.payId = UserSession.getUserId();
                addOrder.branchId = UserSession.getBranchId();

                presenter.saveOrder(addOrder);
                break;
            case R.id.address_layout:
                // The address screen is opened with option 1, and a posted Address event is
                // handled by onSelectAddress below.
                getContext().startActivity(new Intent(getContext(), AddressActivity.class)
                .putExtra("option", 1));
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        brandAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selecting a brand moves the indicator and reloads the goods pager with that
                // brand's goods.
                brandAdapter.selectPosition(position);

                presenter.skuList(brandAdapter.getItem(position).id);
            }
        });

        skuPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                Sku sku = skuAdapter.getItem(position);
                // A page shown with count 0 is raised to 1, so the summary and a later submit
                // never carry zero for the viewed good.
                if (sku.skuNum == 0){
                    sku.skuNum = 1;
                }
                selectSkuNameTxt.setText(sku.skuName + (int)sku.skuNum + sku.unitName);
            }
        });

        //选中配送方式
        deliverWayRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each switch of mode resets the window to now through two hours ahead. For
                // example, switching at 09:30 fills 09:30 and 11:30.
                Calendar calendar = Calendar.getInstance();
                String minDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm");
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                String maxDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm");

                startTimeTxt.setText(minDate);
                endTimeTxt.setText(maxDate);

                switch (checkedId){
                    case R.id.get_self_rb:
                        address_layout.setVisibility(View.GONE);
                        getInfoLayout.setVisibility(View.VISIBLE);
                        time_title_txt.setText("自提时间段");

                        // Entering pick-up mode loads the branch once; after that the stored
                        // branch is reused.
                        if (branch == null)
                            presenter.branchDetail();
                        break;
                    case R.id.deliver_rb:
                        address_layout.setVisibility(View.VISIBLE);
                        getInfoLayout.setVisibility(View.GONE);
                        time_title_txt.setText("配送时间段");
                        break;
                }
            }
        });
        // The check is made after the listener is attached, so a change to home delivery runs it
        // and sets the times and layout.
        deliverWayRg.check(R.id.deliver_rb);
    }

    @Override
    public void onStart(int requestType) {
        super.onStart(requestType);

        // Request 401 shows the submitting text, and every other request shows the general loading
        // text.
        if (requestType == 401){
            ToastUtils.show(getContext(), R.string.submit_loading);
        }else{
            ToastUtils.show(getContext(), R.string.loading);
        }
    }

    @Override
    public void onList(int requestType, List model, PageData pageData) {
        super.onList(requestType, model, pageData);

        switch (requestType){
            //品牌列表
            case 204:

                // The first brand is selected at once, so the row and the goods pager start in
                // step.
                brandAdapter.setItems(model);
                brandAdapter.selectPosition(0);

                //查询当前品牌下的所有商品
                // An empty brand list has no first brand, so no goods are asked for.
                if (brandAdapter.getItem(0) != null) {
                    presenter.skuList(brandAdapter.getItem(0).id);
                }
                break;
            //商品列表
            case 113:
            case 301:

                // The first good is always set to a count of 1 and named in the summary, replacing
                // any count it had before.
                skuAdapter.setItems(model);

                Sku sku = skuAdapter.getItem(0);
                if (sku != null){
                    sku.skuNum = 1;

                    selectSkuNameTxt.setText(sku.skuName + "1" + sku.unitName);
                }
                break;
        }
    }

    @Override
    public void onData(int requestType, Object model, PageData pageData) {
        super.onData(requestType, model, pageData);

        switch (requestType){
            case 112:

                // A null result leaves the "select address" prompt showing.
                if (model == null)
                    return;

                select_address_txt.setVisibility(View.GONE);
                addressTxt.setVisibility(View.VISIBLE);
                receiver_name_txt.setVisibility(View.VISIBLE);

                addOrder.address = (Address)model;
                deliverAddress = addOrder.address;

                if (addOrder.address.defaultFlag == 1){
                    default_address_txt.setVisibility(View.VISIBLE);
                }else{
                    default_address_txt.setVisibility(View.GONE);
                }

                receiver_name_txt.setText(String.format(Locale.CHINESE, "%s %s", addOrder.address.name, addOrder.address.telphone));
                // The address line joins address, detail and house number with no separators. A
                // null house number is left out rather than shown as "null".
                addressTxt.setText(String.format(Locale.CHINESE, "%s%s"
                        , addOrder.address.address, addOrder.address.detail + (addOrder.address.houseNumber == null ? "" : addOrder.address.houseNumber)));
                break;
            case 215: //门店详情
                branch = (Branch) model;

                getAddressTxt.setText(branch.address);

                // Setting addOrder.address here does not lose a delivery address, because submit
                // assigns address again from deliverAddress or getAddress by mode.
                addOrder.address = new Address();
                addOrder.address.address = branch.pcdName;
                addOrder.address.detail = branch.detail;
                getAddress = addOrder.address;
                break;
            case 401:
                ToastUtil.showToast("提交订单成功");

                // After success the order list opens and this screen's activity is finished, so
                // going back does not return to the filled form.
                getContext().startActivity(new Intent(getContext(), OrdersActivity.class));

                getActivity().finish();
                break;
        }
    }

    @Override
    public void onError(int requestType, int errorCode, String error) {
        // Failures of request 112 stay silent and leave the address prompt in place. Any other
        // failure shows its message only when the error code is 300.
        switch (requestType){
            case 112:
                break;
            default:
                if (errorCode == 300){
                    ToastUtil.showToast(error);
                }
                break;
        }
    }


    /**订阅事件，显示地址*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddress(Address model) {
        // Mirrors the 112 display logic, then makes the chosen address both the order address and
        // the stored delivery address used at submit.
        select_address_txt.setVisibility(View.GONE);
        addressTxt.setVisibility(View.VISIBLE);
        receiver_name_txt.setVisibility(View.VISIBLE);

        if (model.defaultFlag == 1){
            default_address_txt.setVisibility(View.VISIBLE);
        }else{
            default_address_txt.setVisibility(View.GONE);
        }

        addOrder.address = model;
        deliverAddress = model;

        receiver_name_txt.setText(String.format(Locale.CHINESE, "%s %s", model.name, model.telphone));
        addressTxt.setText(String.format(Locale.CHINESE, "%s%s"
                , model.address, model.detail + (model.houseNumber == null ? "" : model.houseNumber)));
    }
}
