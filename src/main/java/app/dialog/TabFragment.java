/*
 * Fragment that shows pages in a view pager linked to a tab strip. findViews looks up both
 * widgets, and initRefreshLayout then calls the onTabsReady hook, where a subclass can supply its
 * pages through setFragments. The setters use the widgets without null checks, so findViews must
 * have run first.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsania.spawn.R;
import com.lorsania.spawn.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import app.adapter.FragmentsPagerAdapter;

import java.util.List;

public class TabFragment extends BaseRefreshFragment {

    public TabLayout tabLayout;
    public CustomViewPager viewPager;

    public FragmentsPagerAdapter pagerAdapter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.spawn_tab_layout, null);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        onTabsReady();
    }


    @Override
    public void findViews() {
        super.findViews();
        this.tabLayout = rootView.findViewById(R.id.tab_layout);
        this.viewPager = rootView.findViewById(R.id.viewpager);
    }

    public void onTabsReady() {
    }

    public TabLayout getTabLayout() {
        return this.tabLayout;
    }

    /**
     * The first call builds the adapter on the child fragment manager and links the tabs to the
     * pager; later calls pass new pages and titles to the existing adapter.
     */
    public void setFragments(List<? extends Fragment> fragments, String[] titles) {
        if (this.pagerAdapter == null) {
            // 只有在第一次进入时，new一次adapter
            this.pagerAdapter = new FragmentsPagerAdapter(getChildFragmentManager(), fragments, titles);
            this.viewPager.setAdapter(this.pagerAdapter);
            this.tabLayout.setupWithViewPager(this.viewPager);
        } else {
            this.pagerAdapter.setFragmentsAndTitles(fragments, titles);
        }
    }


    public void setScrollable(boolean canScroll) {
        this.viewPager.setCanScroll(canScroll);
    }

    public void setTabMode(int mode) {
        this.tabLayout.setTabMode(mode);
    }

    public void addTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        this.tabLayout.addOnTabSelectedListener(listener);
    }

}
