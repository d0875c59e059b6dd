/*
 * Abstract base for paged RecyclerView list screens fed by a presenter that subclasses assign.
 * onList handles only results for getRequestCode() and merges each page into dataList. It records
 * the received page in the inherited currentPage, updates the footer, refreshes the adapter and
 * toggles the empty view. Unlike the plain list base, it forwards only onDestroy to the presenter,
 * not onResume.
 */
package com.hi.life.base.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lorsania.spawn.component.SpawnRecyclerListActivity;
import com.hi.life.R;
import com.hi.life.model.bean.PageData;

import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.util3.ToastUtil;

import java.io.IOException;
import java.util.List;

public abstract class ListRecyclerActivity<T, P extends BasePresenter> extends SpawnRecyclerListActivity<T> implements PresenterView {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTopBackgroundColor(getResources().getColor(R.color.transparent));
        setRootBackgroundResource(R.drawable.title_bg);
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    /**
     * Assigned by subclasses; it stays null until then and is checked before onDestroy is
     * forwarded.
     */
    public P presenter;

    @Override
    public void initView() {

    }

    @Override
    public void onStart(int requestCode) {

    }

    public abstract int getRequestCode();

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onData(int requestCode, Object data, PageData page) {
        finishRefreshing();
        showContent();
    }

    @Override
    public void onList(int requestCode, List list, PageData page) {
        finishRefreshing();
        showContent();

        if (getRequestCode() == requestCode) {

            if (null != page) {
                if (page.currentPage <= page.totalPage) {
                    // Keeps the inherited currentPage in step with the page just received; pages
                    // beyond totalPage leave it unchanged.
                    currentPage = page.currentPage;
                    refreshLayout.getRefreshFooter().setNoMoreData(false);
                } else if(page.totalPage > 0 && null != refreshLayout){
                    refreshLayout.getRefreshFooter().setNoMoreData(true);
                }

                // 刷新页
                if (page.currentPage == 1) {
                    dataList.clear();
                }

                // Pages with no items add nothing, so an empty first page leaves the list cleared.
                if (null != list && list.size() > 0) {
                    dataList.addAll(list);
                }
            } else {
                // Without paging info the incoming list becomes dataList itself.
                dataList = list;
            }

            if (null != adapter) adapter.setItems(dataList);

            if (isDataEmpty()) {
                setEmptyVisible(true);
            } else {
                setEmptyVisible(false);
            }
        }
    }

    @Override
    public void onError(int requestCode, int code, String msg) {
        finishRefreshing();
        showContent();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onFailure(int requestCode, boolean connected, IOException e) {
        finishRefreshing();
        showContent();
        if (connected) {
            ToastUtil.showToast(R.string.network_fail);
        }
    }

    @Override
    public void destroy() {

    }

}
