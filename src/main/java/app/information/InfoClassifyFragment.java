/*
 * Builds a scrollable row of tabs, one per information classify, each holding an InfoListFragment
 * for that classify's id. Once the tab host is ready, InfoPresenter requests the classifies. A
 * successful list is shown and written to a file cache keyed by the hash of the request URL. An
 * error or failure instead shows a list read from the data directory with the same hash.
 * showClassifies turns any non-empty list into fragments and titles in matching order.
 */
package app.information;

import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.hi.life.R;
import com.hi.life.infomation.presenter.InfoPresenter;
import com.hi.life.model.bean.Classify;
import com.hi.life.model.bean.PageData;

import app.base.fragment.TabLayoutFragment;
import app.common.data.CacheDirs;
import app.filecache.FileCache;
import app.net.ApiUrls;
import app.util2.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InfoClassifyFragment extends TabLayoutFragment<InfoPresenter> {
    @Override
    public void onList(int requestCode, List list, PageData pageData) {
        super.onList(requestCode, list, pageData);
        // 202: info classify request
        if (requestCode == 202) {
            showClassifies(list);
            // The list is stored as JSON under the hash code of the request URL, so each URL has
            // its own cache entry.
            FileCache.writeIfStale(CacheDirs.dataDir, "" + (ApiUrls.getUrl(202) + "").hashCode(), JsonUtils.toJsonString(list), 60);
        }
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTabMode(TabLayout.MODE_SCROLLABLE);
        getTabLayout().setTabIndicatorFullWidth(false);
        getTabLayout().setSelectedTabIndicatorColor(getResources().getColor(R.color.app_theme_color));
        getTabLayout().setTabTextColors(getResources().getColor(R.color.item_title_color), getResources().getColor(R.color.app_theme_color));
        ViewGroup.LayoutParams layoutParams = getTabLayout().getLayoutParams();
        // Sets the tab row height to item_height by editing its current layout params in place.
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.item_height);
    }

    @Override
    public void onTabsReady() {
        super.onTabsReady();
        // The classify request starts only after the tabs are ready, so its result can go straight
        // to setFragments.
        this.presenter = new InfoPresenter(this);
        this.presenter.infoClassify();
    }

    @Override
    public void onError(int requestCode, int errorCode, String error) {
        super.onError(requestCode, errorCode, error);
        // When the cached list is null or empty, showClassifies does nothing and the current tabs
        // stay.
        if (requestCode == 202) {
            // fall back to the cached classifies
            showClassifies(FileCache.readList(CacheDirs.dataDir + (ApiUrls.getUrl(202) + "").hashCode(), Classify.class));
        }
    }

    @Override
    public void onFailure(int requestCode, boolean isNetworkError, IOException ex) {
        super.onFailure(requestCode, isNetworkError, ex);
        if (requestCode == 202) {
            // fall back to the cached classifies
            showClassifies(FileCache.readList(CacheDirs.dataDir + (ApiUrls.getUrl(202) + "").hashCode(), Classify.class));
        }
    }

    public final void showClassifies(List<Classify> list) {
        // Null and empty lists are ignored, so an empty response never replaces tabs already
        // shown.
        if (list != null && list.size() > 0) {
            List fragments = new ArrayList();
            String[] titles = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // Index i pairs each fragment with its title, e.g. the third classify gives the
                // third tab both its list and its name.
                fragments.add(InfoListFragment.newInstance(list.get(i).id));
                titles[i] = list.get(i).classifyName;
            }
            setFragments(fragments, titles);
        }
    }
}
