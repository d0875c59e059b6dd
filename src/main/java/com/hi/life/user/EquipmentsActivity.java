package com.hi.life.user;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hi.life.R;
import com.hi.life.base.activity.ListRecyclerActivity;
import com.hi.life.model.bean.Equipment;

import androidx.recyclerview.widget.DividerItemDecoration;
import app.base.presenter.BasePresenter;
import app.adapter3.EquipmentAdapter;

/**
 * Equipment grid with no presenter of its own and no paging request code.
 */
public class EquipmentsActivity extends ListRecyclerActivity<Equipment, BasePresenter> {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.my_equipment);
        // Four columns, with a 1-unit divider between the cells.
        setLayoutManager(new GridLayoutManager(context, 4));
        replaceItemDecoration(new DividerItemDecoration(context, 1));
        // Starts with no data; the null list is handed to the adapter as is.
        setAdapter(new EquipmentAdapter(context, null));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spawn_recycler_list_layout);
    }

    @Override
    public int getRequestCode() {
        // 0 means this screen makes no list request of its own.
        return 0;
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }
}
