/*
 * Shows a paged list of information items for one classify id and an optional keyword, and opens
 * the detail screen on tap. Setup first fills the list with a cached first page, then asks
 * InfoListPresenter for page 1. Refresh and load-more request page 1 or the page after currentPage
 * with the same id and keyword. Each first page that arrives is written back to the cache, keyed
 * by the hash of the request URL joined with the classify id.
 */
package app.information;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.infomation.InformationDetailActivity;
import com.hi.life.infomation.presenter.InfoListPresenter;
import com.hi.life.model.bean.Information;
import com.hi.life.model.bean.PageData;

import app.base.fragment.PagedListFragment;
import app.common.data.CacheDirs;
import app.filecache.FileCache;
import app.information.adapter.InfoListAdapter;
import app.net.ApiUrls;
import app.util2.JsonUtils;
import lib.common.core.widget.decoration.DividerDecoration;

import java.util.List;

public class InfoListFragment extends PagedListFragment<Information, InfoListPresenter> {

    /**
     * Set through newInstance and joined to the request URL in the cache key, so each classify
     * caches separately.
     */
    public String classId;
    public String keyword;

    public static InfoListFragment newInstance(String classId) {
        InfoListFragment fragment = new InfoListFragment();
        fragment.classId = classId;
        return fragment;
    }

    /**
     * Takes effect on the next request; the first request in initRefreshLayout uses whatever
     * keyword is set by then.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        startActivity(new Intent(context, InformationDetailActivity.class)
                .putExtra("information_id", getItem(position).id));
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        DividerDecoration decoration = new DividerDecoration(1, getContext().getResources().getColor(R.color.list_divider_line_color), RecyclerView.HORIZONTAL);
        decoration.setMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.default_padding));
        addItemDecoration(decoration);
        // show the cached first page until the request returns
        List list = FileCache.readList(CacheDirs.dataDir + (ApiUrls.getUrl(501) + classId).hashCode(), Information.class);
        // Cached items are added only when present, so a missing or empty cache leaves the list
        // empty until the request returns.
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        setAdapter(new InfoListAdapter(context, data));
        this.presenter = new InfoListPresenter(this);
        // Page 1 is requested even when cached items were shown, so the cache is only a
        // placeholder.
        presenter.infoList(1, classId, keyword);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        presenter.infoList(currentPage + 1, classId, keyword);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.infoList(1, classId, keyword);
    }

    @Override
    public void onList(int requestCode, List list, PageData pageData) {
        super.onList(requestCode, list, pageData);
        // Only page 1 is cached, matching what initRefreshLayout reads back; later pages are never
        // stored.
        if (pageData != null && pageData.currentPage == 1) {
            FileCache.writeIfStale(CacheDirs.dataDir, "" + (ApiUrls.getUrl(501) + classId).hashCode(), JsonUtils.toJsonString(list), 60);
        }
    }

    @Override
    public int getRequestCode() {
        return 501;
    }
}
