/*
 * Top tab bar that always shows an information tab and adds a mall tab only while a user is logged
 * in. onTabsReady creates both fragments and builds the tabs. refreshTabs rebuilds the adapter
 * whenever the login state no longer matches the fragment list; it runs on each resume after the
 * first and whenever the fragment becomes visible. The fragments list is shared state: the mall
 * fragment is added to and removed from it, and setFragments receives that same list with the
 * fixed titles each time.
 */
package app.tab;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hi.life.R;

import app.base.fragment.TabLayoutFragment;
import app.information.InfoClassifyFragment;
import app.sku.fragment.MallFragment;
import app.util3.UserSession;

import java.util.ArrayList;
import java.util.List;

public class HomeTabsFragment extends TabLayoutFragment {
    /**
     * Two empty titles; refreshTabs loops over both indexes even when only one fragment is
     * present, so the null check covers an index with no tab.
     */
    public String[] tabTitles;
    public InfoClassifyFragment infoClassifyFragment;
    public MallFragment mallFragment;
    public List<Fragment> fragments;
    /**
     * True until the first onResume. That first resume skips refreshTabs, and while the flag is
     * still true the logged-out branch of refreshTabs rebuilds even with nothing removed.
     */
    public boolean firstResume;

    public HomeTabsFragment() {
        this.tabTitles = new String[]{"", ""};
        this.fragments = new ArrayList<>();
        this.firstResume = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.refreshTabs();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.firstResume) {
            this.refreshTabs();
        } else {
            this.firstResume = false;
        }
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        this.setScrollable(false);
        // Both text colors are white and the indicator is transparent, so the selected tab is
        // marked only by the larger text size set in the listener.
        this.getTabLayout().setTabTextColors(this.getContext().getResources().getColor(R.color.white), this.getContext().getResources().getColor(R.color.white));
        this.getTabLayout().setSelectedTabIndicatorColor(this.getResources().getColor(R.color.transparent));
        this.getTabLayout().getLayoutParams().height = this.getResources().getDimensionPixelOffset(R.dimen.item_height);
        this.getTabLayout().setBackgroundResource(R.drawable.title_bg);
    }

    @Override
    public void onTabsReady() {
        super.onTabsReady();
        this.infoClassifyFragment = new InfoClassifyFragment();
        // Created once and reused, so refreshTabs adds or removes this same instance instead of
        // building a new one.
        this.mallFragment = new MallFragment();
        this.fragments.add(this.infoClassifyFragment);
        // Selected and reselected tabs get title_textsize and unselected ones get
        // content_textsize. Each handler needs a custom view holding a TextView with id text1,
        // which refreshTabs installs from top_tab_item_layout.
        this.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.title_textsize));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.title_textsize));
                }

            }
        });
        this.refreshTabs();
    }

    /**
     * Worked cases: logging in with only the info fragment present adds the mall fragment and
     * rebuilds; staying logged in with it present does nothing; logging out removes it and
     * rebuilds.
     */
    public final void refreshTabs() {
        if (UserSession.isLoggedIn()) {
            if (!this.fragments.contains(this.mallFragment)) {
                this.fragments.add(this.mallFragment);
                // After each setFragments, custom views and titles are applied again and tab 0 is
                // selected, so the size listener styles the first tab.
                this.setFragments(this.fragments, this.tabTitles);

                for (int i = 0; i < this.tabTitles.length; ++i) {
                    TabLayout.Tab tab = this.getTabLayout().getTabAt(i);
                    if (tab != null) {
                        tab.setCustomView(R.layout.top_tab_item_layout);
                        tab.setText(this.tabTitles[i]);
                        if (i == 0) {
                            tab.select();
                        }
                    }
                }
            }
        } else if (!UserSession.isLoggedIn() && (this.fragments.remove(this.mallFragment) || this.firstResume)) {
            // remove runs before the firstResume check, so the mall fragment is taken out whenever
            // the user is logged out. The rebuild happens only if it was present or the first
            // resume has not happened yet.
            this.setFragments(this.fragments, this.tabTitles);

            for (int i = 0; i < this.tabTitles.length; ++i) {
                TabLayout.Tab tab = this.getTabLayout().getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(R.layout.top_tab_item_layout);
                    tab.setText(this.tabTitles[i]);
                    if (i == 0) {
                        tab.select();
                    }
                }
            }
        }

    }
}
