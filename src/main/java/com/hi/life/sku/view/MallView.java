/*
 * Drives the mall screen: a search bar that opens the SKU list, a banner pager of ads, a
 * four-column brand grid, and a two-column product grid with pull-to-refresh and load-more.
 * setupListeners builds each adapter from a file cache keyed by the hash of an API URL plus the
 * user's branch id, so the screen shows the last saved data before any request returns. initData
 * then wires refresh, load-more and item clicks to the presenter and to other activities, using
 * the adapters that setupListeners created. Results arrive in onList by request code, replace the
 * cached content and are written back under the same cache keys, while page tracks how far the
 * product grid has loaded.
 */
package com.hi.life.sku.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.UrlActivity;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.Ad;
import com.hi.life.model.bean.Dict;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.sku.InviteInfoActivity;
import com.hi.life.sku.SkuDetailActivity;
import com.hi.life.sku.SkuListActivity;
import com.hi.life.sku.presenter.MallPresenter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.BasePagerAdapter;
import app.adapter.OnViewClickListener;
import app.util2.ImageLoader;
import app.util2.JsonUtils;
import app.util2.ScreenUtils;
import app.util2.StringUtils;
import app.filecache.FileCache;
import lib.common.core.widget.decoration.GridSpacingDecoration;
import app.net.ApiUrls;
import app.common.data.CacheDirs;
import app.sku.adapter.SkuBrandGridAdapter;
import app.sku.adapter.SkuGridAdapter;
import app.util3.UserSession;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MallView extends ViewImpl<MallPresenter> {

    /**
     * Bound in MallView_ViewBinding, which also routes its clicks to onViewClicked.
     */
    @BindView(R.id.search_layout)
    public FrameLayout search_layout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.roll_img_pager)
    public RollPagerView rollImgPager;
    /**
     * Banner adapter, created in setupListeners from cached ads and given new items when the 216
     * result arrives.
     */
    public BasePagerAdapter<Ad> adAdapter;
    @BindView(R.id.brand_rv)
    public RecyclerView brand_rv;
    /**
     * Holds Dict items whose id and dictName are passed to SkuListActivity when one is tapped.
     */
    public SkuBrandGridAdapter brandAdapter;
    @BindView(R.id.sku_rv)
    public RecyclerView sku_rv;
    public SkuGridAdapter skuAdapter;
    /**
     * Backing list that skuAdapter shows; later pages are appended to it, and it is cleared when
     * page 1 arrives.
     */
    public List<Sku> skus;

    public MallView(Context context, View view) {
        super(context, view);
    }

    /**
     * Last page number confirmed by a 301 response; load-more asks for page + 1.
     */
    public int page = 1;

    @Override
    public void setupListeners() {
        super.setupListeners();
        brand_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        brand_rv.addItemDecoration(new GridSpacingDecoration(ScreenUtils.dp2px(getContext(), 10.0F),
                getContext().getResources().getColor(R.color.white), 1));
        // 先用文件缓存填充
        List<Dict> brandList = FileCache.readList(CacheDirs.dataDir +
                (ApiUrls.getUrl(204) + "" + UserSession.getBranchId()).hashCode(), Dict.class);
        brandAdapter = new SkuBrandGridAdapter(getContext(), brandList);
        brand_rv.setAdapter(brandAdapter);

        sku_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        sku_rv.addItemDecoration(new GridSpacingDecoration(ScreenUtils.dp2px(getContext(), 10.0F),
                getContext().getResources().getColor(R.color.default_bg_color), 1));
        skus = new ArrayList<>();
        List<Sku> list = FileCache.readList(CacheDirs.dataDir +
                (ApiUrls.getUrl(301) + UserSession.getBranchId()).hashCode(), Sku.class);
        // Cached products are copied into skus rather than used directly, so later pages are
        // appended to and cleared from the one list the adapter holds.
        if (list != null && list.size() > 0)
            skus.addAll(list);
        skuAdapter = new SkuGridAdapter(getContext(), skus);
        sku_rv.setAdapter(skuAdapter);
        List<Ad> adList = FileCache.readList(CacheDirs.dataDir +
                (ApiUrls.getUrl(216) + "" + UserSession.getBranchId()).hashCode(), Ad.class);
        // Each banner page is a horizontally padded FrameLayout holding a full-size image, and
        // tapping the image follows the ad's adUrl.
        adAdapter = new BasePagerAdapter<Ad>(adList) {
            @Override
            public View getView(ViewGroup container, int position) {
                final Ad ad = getItem(position);
                FrameLayout rel = new FrameLayout(container.getContext());
                int padding = ScreenUtils.dp2px(getContext(), 15.0F);
                rel.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rel.setPadding(padding, 0, padding, 0);
                ImageView img = new ImageView(container.getContext());
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                img.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rel.addView(img);
                ImageLoader.loadImageInternal(container.getContext(), "" + ad.adImg, img, 15, false, R.mipmap.spawn_default_img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An ad with an empty adUrl does nothing on tap. The value referralCode
                        // opens the invite screen, and any other value opens UrlActivity with the
                        // ad name as title.
                        if (!StringUtils.isEmpty(ad.adUrl)) {
                            if ("referralCode".equals(ad.adUrl)) {
                                InviteInfoActivity.start(getContext());
                            } else {
                                getContext().startActivity(new Intent(getContext(), UrlActivity.class)
                                        .putExtra("title", ad.adName).putExtra("url", ad.adUrl));
                            }
                        }
                    }
                });
                return rel;
            }
        };
        // The pager's position dots take their two colors from the theme color and alpha white.
        rollImgPager.setHintView(new ColorPointHintView(getContext(),
                getContext().getResources().getColor(R.color.app_theme_color),
                getContext().getResources().getColor(R.color.alpha_white)));
        rollImgPager.setAdapter(adAdapter);
    }

    /**
     * The annotation has no id here; MallView_ViewBinding attaches this method to search_layout.
     * It opens the SKU list without brand extras.
     */
    @OnClick
    public void onViewClicked() {
        getContext().startActivity(new Intent(getContext(), SkuListActivity.class));
    }

    @Override
    public void initData() {
        super.initData();
        // Refresh reloads all three sections and restarts products at page 1, while load-more only
        // fetches the next product page.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.brandList();
                presenter.adBanner();
                presenter.skuList(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.skuList(page + 1);
            }
        });
        // brandAdapter and skuAdapter must already exist here, so setupListeners has to run before
        // this method.
        brandAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getContext().startActivity(new Intent(getContext(), SkuListActivity.class)
                        .putExtra("brand_id", brandAdapter.getItem(position).id)
                        .putExtra("title", brandAdapter.getItem(position).dictName));
            }
        });
        // Passes both the SKU id and its product id to the detail screen.
        skuAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getContext().startActivity(new Intent(getContext(), SkuDetailActivity.class)
                        .putExtra("sku_id", skuAdapter.getItem(position).getId())
                        .putExtra("product_id", skuAdapter.getItem(position).productId));
            }
        });
    }

    /**
     * Request codes are the same numbers given to ApiUrls.getUrl for the cache keys: 204 for
     * brands, 216 for banners and 301 for product pages.
     */
    @Override
    public void onList(int requestCode, List list, PageData pageData) {
        super.onList(requestCode, list, pageData);
        switch (requestCode) {
            case 204:
                brandAdapter.setItems(list);
                // 写入文件缓存
                FileCache.writeIfStale(CacheDirs.dataDir,
                        "" + (ApiUrls.getUrl(204) + "" +
                                UserSession.getBranchId()).hashCode(), JsonUtils.toJsonString(list), 60);
                break;
            case 216:
                adAdapter.setItems(list);
                // 写入文件缓存
                FileCache.writeIfStale(CacheDirs.dataDir,
                        ""+(ApiUrls.getUrl(216) + "" +
                                UserSession.getBranchId()).hashCode(), JsonUtils.toJsonString(list), 60);
                break;
            case 301:
                // Both are finished because a 301 result may answer either a refresh or a
                // load-more.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                if (pageData != null) {
                    // Example: with totalPage 3 and currentPage 2, page becomes 2 and the footer
                    // is re-enabled, so the next load-more asks for 3. With currentPage 4, page
                    // stays unchanged and, because totalPage is above 0, the footer shows no more
                    // data. With totalPage 0 and currentPage 1, neither branch runs.
                    if (pageData.currentPage <= pageData.totalPage) {
                        page = pageData.currentPage;
                        refresh_layout.getRefreshFooter().setNoMoreData(false);
                    } else if (pageData.totalPage > 0) {
                        if (refresh_layout != null)
                            refresh_layout.getRefreshFooter().setNoMoreData(true);
                    }
                    // Page 1 replaces the list, whether it comes from a refresh or the first load,
                    // and only page 1 is written to the cache that setupListeners reads.
                    if (pageData.currentPage == 1) {
                        skus.clear();
                        // 写入文件缓存
                        FileCache.writeIfStale(CacheDirs.dataDir,
                                "" + (ApiUrls.getUrl(301) + UserSession.getBranchId()).hashCode(), JsonUtils.toJsonString(list), 60);
                    }
                    if (list != null && list.size() > 0) skus.addAll(list);
                } else {
                    // Without paging data, the response list replaces skus outright, and the
                    // adapter is then given that list.
                    skus = list;
                }
                if (skuAdapter != null) {
                    skuAdapter.setItems(skus);
                }
                break;
        }
    }
}
