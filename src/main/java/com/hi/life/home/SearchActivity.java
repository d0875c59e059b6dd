/*
 * Search screen whose view flipper switches between a grid of two content types and a tab pager
 * holding an information list and a recipe list. Typing passes the trimmed keyword to both lists;
 * when it is not blank, the flipper moves on from the grid and both lists refresh. Tapping a grid
 * cell flips forward, opens the pager page at that index and refreshes only that list. When the
 * current flipper page is search_layout and no tab extra was passed, back flips to the previous
 * page instead of leaving.
 */
package com.hi.life.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsania.spawn.widget.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.hi.life.R;
import com.hi.life.base.activity.Activity;

import app.adapter.FragmentsPagerAdapter;
import app.adapter.StringAdapter;
import app.adapter.SimpleTextWatcher;
import app.util2.statusbar.StatusBarUtils;
import app.util2.StringUtils;
import app.information.InfoListFragment;
import app.recipe.ui.RecipeSearchFragment;
import app.base.fragment.PagedListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索页面
 */

public class SearchActivity extends Activity {
    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.search_edt)
    public ClearEditText searchEdt;
    @BindView(R.id.type_grid)
    public GridView typeGrid;
    @BindView(R.id.search_layout)
    public LinearLayout search_layout;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;
    public StringAdapter typeAdapter;
    public InfoListFragment infoFragment;
    public RecipeSearchFragment recipeFragment;

    @Override
    public void initView() {
        super.initView();
        hideTopLayout();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // When dark status-bar icons cannot be set, a darker bar colour replaces the white one set
        // just above.
        if (!StatusBarUtils.setDarkMode(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }

        // Both lists start without a keyword; afterTextChanged supplies one later.
        infoFragment = InfoListFragment.newInstance((String) null);
        recipeFragment = RecipeSearchFragment.newInstance(null, null);

        // The same two labels name the grid cells and the pager tabs, so grid position 0 or 1
        // matches pager page 0 or 1 (information, recipe).
        String[] types = {getString(R.string.infor), getString(R.string.recipe)};
        //类型标签
        typeAdapter = new StringAdapter(context, Arrays.asList(types), getResources().getColor(R.color.content_6_color), 15, R.drawable.rect_border_c);
        typeGrid.setAdapter(typeAdapter);

        List<PagedListFragment> listFragments = new ArrayList<>();
        listFragments.add(infoFragment);
        listFragments.add(recipeFragment);

        FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(getSupportFragmentManager(), listFragments, types);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void initListener()
    {
        super.initListener();
        searchEdt.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Trimmed so that spaces alone count as empty and never start a search.
                String keyword = s.toString().trim();
                // The keyword is stored in both lists even when it is empty, so clearing the box
                // changes what a later refresh uses.
                infoFragment.setKeyword(keyword);
                recipeFragment.setKeyword(keyword);
                if (!StringUtils.isEmpty(keyword))
                {
                    // Flips only while the grid shows, so further typing while the pager is up
                    // does not move the flipper again.
                    if (viewFlipper.getCurrentView() == typeGrid)
                        viewFlipper.showNext();

                    infoFragment.autoRefresh();
                    recipeFragment.autoRefresh();
                }
            }
        });

        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The grid position doubles as the pager index, and only the list on that page is
                // refreshed.
                viewFlipper.showNext();
                viewpager.setCurrentItem(position);
                switch (position)
                {
                    case 0:
                        infoFragment.autoRefresh();
                        break;
                    case 1:
                        recipeFragment.autoRefresh();
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        Intent intent = getIntent();
        // -1 is the default when no tab extra was passed, so any passed value, 0 included, counts
        // as a tab.
        boolean hasTab = intent.getIntExtra("tab", -1) != -1;
        // Leaves when opened with a tab or when the flipper is on any page other than
        // search_layout; only from search_layout does back step one page back.
        if (hasTab || viewFlipper.getCurrentView() != search_layout)
            super.onBackPressed();
        else
            viewFlipper.showPrevious();
    }

}
