/*
 * Adds a TabLayout over a CustomViewPager. initViews finds both, then initRefreshLayout calls the
 * initTabs hook, where a subclass can call setupTabs once the views exist. setupTabs builds a
 * FragmentsPagerAdapter on the support fragment manager and links the tabs to the pager.
 */
package com.lorsania.spawn.component;

import androidx.fragment.app.Fragment;

import com.lorsania.spawn.R;
import com.lorsania.spawn.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import app.adapter.FragmentsPagerAdapter;

import java.util.List;

/**
 * Tab与ViewPager功能
 */
public class SpawnTabActivity extends SpawnActivity {

    public TabLayout tabLayout;

    public CustomViewPager viewPager;

    public FragmentsPagerAdapter pagerAdapter;


    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();

        // Runs after initViews in the setContentView chain, so tabLayout and viewPager are already
        // looked up when initTabs runs.
        initTabs();
    }


    @Override
    public void initViews() {
        super.initViews();

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
    }


    public TabLayout getTabLayout() {
        return tabLayout;
    }


    public CustomViewPager getViewPager() {
        return viewPager;
    }


    /**
     * 设置页面及标题
     * @param fragments 页面
     * @param titles    标题
     */
    public void setupTabs(List<? extends Fragment> fragments, String[] titles) {
        pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }


    public void setTabMode(int mode) {
        // Takes a TabLayout mode constant such as TabLayout.MODE_SCROLLABLE or MODE_FIXED.
        tabLayout.setTabMode(mode);
    }


    public void initTabs() {
    }


}
