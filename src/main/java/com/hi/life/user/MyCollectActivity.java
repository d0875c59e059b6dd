/*
 * Collections screen with three tabs, for SKUs, information and recipes, each holding a
 * PagedListFragment.
 */
package com.hi.life.user;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.TabActivity;

import app.base.fragment.PagedListFragment;
import app.information.CollectedInfoFragment;
import app.recipe.ui.CollectedRecipeFragment;
import app.sku.fragment.CollectedSkuFragment;

import java.util.Arrays;

public class MyCollectActivity extends TabActivity {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.my_collection);
        // The tab indicator spans the tab's content, not the full tab width.
        getTabLayout().setTabIndicatorFullWidth(false);
    }

    @Override
    public void initTabs() {
        super.initTabs();
        // Titles and fragments pair by position, so both arrays must keep the same order and
        // length.
        String[] tabTitles = {
                getString(R.string.sku),
                getString(R.string.infor), getString(R.string.recipe)};
        setupTabs(Arrays.asList(new PagedListFragment[]{CollectedSkuFragment.newInstance(),
                CollectedInfoFragment.newInstance(), CollectedRecipeFragment.newInstance()}), tabTitles);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spawn_tab_layout);
    }
}
