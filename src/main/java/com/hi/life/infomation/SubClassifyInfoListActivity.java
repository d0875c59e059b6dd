/*
 * Shows one tab per child classify of the parentId passed in the Intent, each tab holding an
 * InfoListFragment for that classify. initRefreshLayout observes the view model's classify
 * LiveData and then asks it to load with a new CommonApi. Each emission rebuilds the pager adapter
 * and reconnects the tab layout. start builds the Intent that carries parentId and title.
 */
package com.hi.life.infomation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.BindingVMActivity;
import com.hi.life.model.bean.Classify;

import androidx.lifecycle.Observer;

import app.adapter.FragmentsPagerAdapter;
import app.api.CommonApi;
import app.databinding4.MainTabsBindingBase;
import app.information.ClassifyViewModel;
import app.information.InfoListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章二级分类列表
 */
public class SubClassifyInfoListActivity extends BindingVMActivity<MainTabsBindingBase, ClassifyViewModel> {
    public CommonApi commonApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_classify_info_list);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(getIntent().getStringExtra("title"));

        commonApi = new CommonApi(getContext());

        // The observer is registered before loading begins, so the first result is delivered to
        // setupTabs.
        viewModel.getClassifyLiveData().observe(this, new Observer<List<Classify>>() {
            @Override
            public void onChanged(List<Classify> data) {
                setupTabs(data);
            }
        });

        viewModel.loadClassifies(commonApi, getIntent().getStringExtra("parentId"));
    }

    public FragmentsPagerAdapter pagerAdapter;
    public final void setupTabs(List<Classify> data) {
        // An empty list leaves the pager without a new adapter and no tabs are shown.
        if (data.size() > 0) {
            int count = data.size();
            String[] titles = new String[count];

            List fragments = new ArrayList<>();
            // Titles and fragments share the same index; for example, two classifies produce two
            // titles and two fragments, in list order.
            for (int i = 0; i < count; i++) {
                titles[i] = data.get(i).classifyName;
                fragments.add(InfoListFragment.newInstance(data.get(i).id));
            }

            pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments, titles);
            getBinding().viewPager.setAdapter(pagerAdapter);
            getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        }
    }

    public static void start(Context context, String parentId, String title){
        Intent intent = new Intent(context, SubClassifyInfoListActivity.class);
        intent.putExtra("parentId", parentId);
        intent.putExtra("title", title);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
