/*
 * Shows the user's devices as a four-column grid. UserApi loads them, with this activity as the
 * receiver of the result.
 */
package com.hi.life.user;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hi.life.R;
import com.hi.life.base.activity.ListRecyclerActivity;
import com.hi.life.model.bean.Equipment;

import androidx.recyclerview.widget.DividerItemDecoration;
import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.adapter3.EquipmentAdapter;

/**
 * Equipment grid with no presenter of its own; the list is the user's devices (603).
 */
public class EquipmentsActivity extends ListRecyclerActivity<Equipment, BasePresenter> {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.my_equipment);
        // Four columns, with a divider line below each cell.
        setLayoutManager(new GridLayoutManager(context, 4));
        replaceItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data; refresh runs last, once the layout manager, divider and
        // adapter are all in place.
        setAdapter(new EquipmentAdapter(context, null));
        refresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The device request is made with this activity passed in as the receiver of the list.
        new UserApi(context).myDevices(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spawn_recycler_list_layout);
    }

    @Override
    public int getRequestCode() {
        return 603;
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }
}
