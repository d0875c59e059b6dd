/*
 * Lists the user's receive addresses in a refreshable list with load-more turned off. initView
 * sets up the adapter and presenter and calls refresh, and loadData asks the presenter for
 * addressList. The right-hand title text and each row's edit icon open AddressEditActivity under
 * request code 0, with type 1 to add and type 2 to edit. An OK result from that screen reloads the
 * list. Any row tap closes the screen.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.ListRecyclerActivity;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.PageData;
import com.hi.life.user.presenter.AddressPresenter;

import app.adapter.RecyclerItemListener;
import app.adapter3.AddressAdapter;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Receive-address list. With option 1, it hands the tapped address to EventBus before closing.
 */
public class AddressActivity extends ListRecyclerActivity<Address, AddressPresenter> {

    /**
     * Read from the option extra and 0 when that extra is absent; only the value 1 changes what a
     * row tap does.
     */
    public int mode;

    public void initView() {
        super.initView();
        setTitleText(R.string.receive_address);
        setRightText(R.string.add_receive_address);
        setAdapter(new AddressAdapter(context, dataList));
        // Created here, before refresh, because loadData calls it.
        presenter = new AddressPresenter(this);
        mode = getIntent().getIntExtra("option", 0);
        refresh();
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // Type 1 marks an add, and request code 0 brings the result back to onActivityResult.
        startActivityForResult(new Intent(context, AddressEditActivity.class).putExtra("type", 1), 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int resId) {
                switch (resId) {
                    case R.id.edit_img:
                        // Type 2 marks an edit and passes the row's Address as the object extra.
                        startActivityForResult(new Intent(context, AddressEditActivity.class)
                                .putExtra("type", 2)
                                .putExtra("object", getItem(position)), 0);
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(int position, int resId) {

            }
        });
    }

    /**
     * Returns 109 for the base list. The 110 request is handled separately in onStart and onData.
     */
    @Override
    public int getRequestCode() {
        return 109;
    }

    public void loadData() {
        super.loadData();
        presenter.addressList();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onStart(int requestCode) {
        // Only request 110 gets a start notice here, and the base onStart is not called.
        if (requestCode == 110) {
            ToastUtils.show(context, R.string.submit_loading);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spawn_recycler_list_refresh_layout);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        switch (mode) {
            case 1:
                // The subscriber receives the tapped Address object itself.
                EventBus.getDefault().post(getItem(position));
                break;
        }
        // finish runs in every mode, so without option 1 a tap just closes the list.
        finish();
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        super.onData(requestCode, data, pageData);
        switch (requestCode) {
            case 110:
                // A finished 110 request reloads the list from the start.
                refresh();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A cancelled add or edit leaves the list as it is.
                if (resultCode == RESULT_OK) {
                    refresh();
                }
                break;
        }
    }
}
