/*
 * Exercises the address screens against the test backend. The list screen loads addresses, the
 * edit screen validates and then saves or deletes them, and in pick mode a row tap hands the
 * address to the order screen. Each test starts from a reset backend and a fresh login, builds
 * activities with Robolectric, and passes the intent one screen starts to the next screen it
 * builds. It then feeds results back with receiveResult so the list reloads. Most waits poll with
 * TestSupport.idleUntil because loads and saves finish asynchronously.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.App;
import com.hi.life.AppToast;
import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.PageData;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.order.view.DeliverOrderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.UserApi;
import app.net.DefaultDataCallback;
import backend.Backend;


/** Job 20: the address list, adding, editing and deleting an address, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Before
    public void setUp() {
        // Reset runs before login so every test starts with no saved addresses, which the zero-row
        // lists below rely on. Waiting for the districts lets the region dialog open with data to
        // confirm.
        TestSupport.backend();
        Backend.reset();
        TestSupport.login("13800000001");
        TestSupport.idleUntil(() -> App.getInstance().districts != null);
    }

    /**
     * Runs the main-looper tasks that are due, letting work posted by the last click settle before
     * the next step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // An exact 480 by 800 measure and layout makes the RecyclerView create and bind its
        // visible rows. Without it findViewHolderForAdapterPosition finds no holder and itemView
        // throws a NullPointerException, as it also does for a position outside the laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An address saved through the app's own API, as the edit screen saves it. */
    static void saveAddress(String name) {
        Address a = new Address();
        a.name = name;
        a.telphone = "13912345678";
        a.province = "110000";
        a.city = "110100";
        a.country = "110101";
        a.address = "北京市北京市东城区";
        a.detail = "景山前街4号故宫博物院";
        // A one-element array lets the callback set the flag that idleUntil polls; only onData
        // sets it.
        final boolean[] done = new boolean[1];
        new UserApi(RuntimeEnvironment.getApplication()).saveAddress(a, new DefaultDataCallback<Object>() {
            @Override
            public void onData(int type, Object data, PageData page) {
                done[0] = true;
            }
        });
        TestSupport.idleUntil(() -> done[0]);
    }

    private AddressActivity openList(Intent intent, int rows) {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        // Checking that the refresh ended, as well as the count, matters when rows is 0, because
        // an empty adapter already has 0 items before the first load returns.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == rows && !list.refreshLayout.isRefreshing());
        return list;
    }

    @Test
    public void addsAnAddressWithRegionAndDetailThenListsIt() {
        AddressActivity list = openList(new Intent(), 0);
        assertEquals("添加收货地址", list.rightText.getText().toString());
        assertEquals(View.VISIBLE, list.rightText.getVisibility());
        list.rightText.performClick();
        // The add intent is kept so that its result can later be delivered back to the list as the
        // answer to this request.
        Intent add = shadowOf(list).getNextStartedActivity();

        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, add).setup().get();
        assertEquals("添加收货地址", edit.titleText.getText().toString());
        ((EditText) edit.findViewById(R.id.name_edt)).setText("Li");
        ((EditText) edit.findViewById(R.id.tel_edt)).setText("13912345678");
        ((EditText) edit.findViewById(R.id.house_number_edt)).setText("3号楼");
        // In the assertions below, the man button yields gender 2 and the home button yields the
        // tag shown as 家.
        edit.findViewById(R.id.man_rb).performClick();
        edit.findViewById(R.id.home_rb).performClick();
        edit.findViewById(R.id.district_txt).performClick();
        // Confirming the region dialog without changing its selection accepts its default choice,
        // which gives the district text asserted next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("北京市北京市东城区", text(edit, R.id.district_txt));
        idle();
        edit.findViewById(R.id.detail_address_txt).performClick();
        // The detail picker can only be reached once a region is chosen, as the validation test
        // shows, and its intent carries the city and district from that region.
        Intent map = shadowOf(edit).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("北京市", map.getStringExtra("city"));
        assertEquals("北京市东城区", map.getStringExtra("district"));
        Address picked = new Address();
        picked.detail = "景山前街4号故宫博物院";
        picked.latitude = 39.916345;
        picked.longitude = 116.397155;
        // Delivers a picked place under the object extra as the map screen's result; the detail
        // and coordinates set here are the values checked after saving.
        shadowOf(edit).receiveResult(map, android.app.Activity.RESULT_OK, new Intent().putExtra("object", picked));
        assertEquals("景山前街4号故宫博物院", text(edit, R.id.detail_address_txt));
        idle();

        edit.findViewById(R.id.save_btn).performClick();
        TestSupport.idleUntil(edit::isFinishing);
        assertEquals("保存地址成功", AppToast.text());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Returning OK to the list makes it reload, so its adapter grows from 0 to 1 row.
        shadowOf(list).receiveResult(add, android.app.Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list.getRecyclerView(), 0);
        assertEquals("Li-13912345678", ((TextView) row.findViewById(R.id.person_txt)).getText().toString());
        // The detail line joins the region text, the picked detail and the house number with no
        // separators.
        assertEquals("北京市北京市东城区景山前街4号故宫博物院3号楼", ((TextView) row.findViewById(R.id.detail_txt)).getText().toString());
        assertEquals("家", ((TextView) row.findViewById(R.id.tag_txt)).getText().toString());
        Address saved = list.getItem(0);
        assertEquals("110101", saved.country);
        assertEquals(2, saved.gender);
        assertEquals(116.397155, saved.longitude, 1e-6);
    }

    @Test
    public void editsInPlaceThenDeletesFromTheEditScreen() {
        saveAddress("Li");
        AddressActivity list = openList(new Intent(), 1);
        row(list.getRecyclerView(), 0).findViewById(R.id.edit_img).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        // Edit mode is opened with type 2, while the validation test opens a new address with type
        // 1.
        assertEquals(2, editIntent.getIntExtra("type", 0));

        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, editIntent).setup().get();
        // The edit screen fills its fields after an asynchronous load, so the test waits for the
        // name to appear.
        TestSupport.idleUntil(() -> "Li".equals(text(edit, R.id.name_edt)));
        assertEquals("景山前街4号故宫博物院", text(edit, R.id.detail_address_txt));
        assertEquals("删除", edit.rightText.getText().toString());
        assertEquals(View.VISIBLE, edit.rightText.getVisibility());
        ((EditText) edit.findViewById(R.id.name_edt)).setText("Wang");
        edit.findViewById(R.id.save_btn).performClick();
        TestSupport.idleUntil(edit::isFinishing);
        shadowOf(list).receiveResult(editIntent, android.app.Activity.RESULT_OK, null);
        // The count is already 1 before the reload, so the renamed item is what shows the reload
        // has finished.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 && "Wang".equals(list.getItem(0).name));

        idle();
        row(list.getRecyclerView(), 0).findViewById(R.id.edit_img).performClick();
        Intent again = shadowOf(list).getNextStartedActivity();
        AddressEditActivity second = Robolectric.buildActivity(AddressEditActivity.class, again).setup().get();
        TestSupport.idleUntil(() -> "Wang".equals(text(second, R.id.name_edt)));
        // In edit mode the title's right text deletes, and the delete goes ahead only after the
        // confirmation dialog's positive button is pressed.
        second.rightText.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(second::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(second).getResultCode());
        shadowOf(list).receiveResult(again, android.app.Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0 && !list.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
    }

    @Test
    public void pickingForAnOrderHandsTheAddressToDeliverOrder() {
        saveAddress("Li");
        ActivityController<DeliverOrderActivity> order = Robolectric.buildActivity(DeliverOrderActivity.class).setup();
        idle();
        DeliverOrderView orderView = (DeliverOrderView) order.get().presenter.getView();
        // Opening the list from the order screen passes option 1, which puts the list in pick
        // mode, where tapping a row selects it and finishes the list.
        orderView.address_layout.performClick();
        Intent pickIntent = shadowOf(order.get()).getNextStartedActivity();
        assertEquals(1, pickIntent.getIntExtra("option", 0));

        AddressActivity pick = openList(pickIntent, 1);
        row(pick.getRecyclerView(), 0).performClick();
        assertTrue(pick.isFinishing());
        // No result is delivered back to the order screen here; running the main looper is enough
        // for it to show the receiver.
        idle();
        assertEquals("Li 13912345678", orderView.receiver_name_txt.getText().toString());
        assertEquals(View.VISIBLE, orderView.receiver_name_txt.getVisibility());
        assertEquals("Li", orderView.addOrder.address.name);
        // Ends the order screen's lifecycle inside the test.
        order.pause().stop().destroy();
    }

    @Test
    public void saveStopsAtTheFirstMissingFieldWithoutCallingTheServer() {
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        EditText name = edit.findViewById(R.id.name_edt);
        EditText tel = edit.findViewById(R.id.tel_edt);
        View save = edit.findViewById(R.id.save_btn);
        // Each save reports only the first failing check, in the order name, phone, phone format,
        // region, detail; the 7-digit number fails the format check.
        save.performClick();
        assertEquals("请输入联系人姓名", AppToast.text());
        idle();
        name.setText("Li");
        save.performClick();
        assertEquals("请输入联系人手机号", AppToast.text());
        idle();
        tel.setText("1391234");
        save.performClick();
        assertEquals("手机号格式不正确", AppToast.text());
        idle();
        tel.setText("13912345678");
        save.performClick();
        assertEquals("", AppToast.text());
        idle();
        edit.findViewById(R.id.detail_address_txt).performClick();
        assertEquals("请选择地区", AppToast.text());
        // Tapping the detail field without a region starts no picker.
        assertNull(shadowOf(edit).getNextStartedActivity());
        idle();
        edit.findViewById(R.id.district_txt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        save.performClick();
        assertEquals("请选择详细地址", AppToast.text());
        assertFalse(edit.isFinishing());
        // An empty list afterwards shows that none of the failed saves reached the server.
        openList(new Intent(), 0);
    }
}
