/*
 * Lets the user search for a place name and returns the chosen one to the caller. Each change of
 * the search text, and each load-more, asks LocationHelper for AMap input tips, passing the name
 * from the intent as the initial name. The tips arrive in onGetInputtips, which ends the refresh
 * indicator and replaces the adapter's items. Tapping a row puts that tip's name in the result
 * intent under "name" and closes the screen.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.hi.life.R;
import com.hi.life.base.activity.SearchRecyclerActivity;

import app.base.presenter.BasePresenter;
import app.map.LocationHelper;
import app.adapter.TextRecyclerAdapter;

import java.util.List;

public class SearchLocationActivity extends SearchRecyclerActivity<Tip, BasePresenter> implements Inputtips.InputtipsListener {

    public LocationHelper locationHelper;

    public String initialName;

    @Override
    public void init() {
        super.init();

        setTitleText("");

        // 地址定位
        locationHelper = new LocationHelper();

        initialName = getIntent().getStringExtra("name");

        setAdapter(new TextRecyclerAdapter<Tip>(context) {

            @Override
            public void bindItem(TextView view, Tip item) {
                view.setText(item.getName());
            }
        });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        // Load-more re-issues the tip request with the current search text; the reply replaces the
        // list rather than appending to it, because onGetInputtips calls setItems.
        locationHelper.requestInputTips(context, getSearchText(), initialName, this);
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        super.onSearchTextChanged(searchText);

        locationHelper.requestInputTips(context, searchText, initialName, this);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        setResult(RESULT_OK, new Intent().putExtra("name", getItem(position).getName()));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.spawn_recycler_list_search_layout);
    }

    @Override
    public void onDestroy() {
        // The LocationHelper created in init() is released here, before the base teardown runs.
        locationHelper.destroy();

        super.onDestroy();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // The refresh indicator is stopped for every reply, but the items are replaced only when
        // rCode is 1000; on any other code the previous list stays.
        finishRefreshing();

        if (rCode == 1000) {
            getAdapter().setItems(tipList);
        }
    }
}
