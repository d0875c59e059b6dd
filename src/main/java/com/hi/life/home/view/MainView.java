/*
 * Runs the home screen. It binds the header views, builds the adapters for the banner pager, the
 * recommendation grid, the category tabs, the information list and the menu pager, and sends taps
 * on them to other activities. setupListeners creates every adapter and fills the information list
 * and the menu pages from the file cache. initData then attaches click listeners to those
 * adapters, so it must run after setupListeners or it dereferences null adapters. Presenter
 * results come back through onData and onList, keyed by request type. They update the user, the
 * water count and the paging state, and rewrite the same cache entries that setupListeners reads
 * at startup.
 */
package com.hi.life.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.hi.life.R;
import com.hi.life.UrlActivity;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.home.SearchActivity;
import com.hi.life.home.presenter.MainPresenter;
import com.hi.life.infomation.InfoListActivity;
import com.hi.life.infomation.InformationDetailActivity;
import com.hi.life.infomation.SubClassifyInfoListActivity;
import com.hi.life.message.MessageActivity;
import com.hi.life.model.bean.Ad;
import com.hi.life.model.bean.Classify;
import com.hi.life.model.bean.Information;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.recipe.RecipeActivity;
import com.hi.life.recipe.RecipeDetailActivity;
import com.hi.life.recipe.RecipeListActivity;
import com.hi.life.sku.SkuActivity;
import com.hi.life.user.AddEquipmentActivity;
import com.hi.life.user.AddFriendActivity;
import com.hi.life.user.LoginActivity;
import com.hi.life.widget.WaveProgressView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;

import app.common.data.CacheDirs;
import app.information.adapter.InfoListAdapter;
import app.net.ApiUrls;
import app.util3.UserSession;
import app.tab.adapter.AdAdapter;
import app.tab.adapter.AdBinderAdapter;
import app.adapter.BasePagerAdapter;
import app.adapter.CommonViewHolder;
import app.adapter.OnViewClickListener;
import app.adapter.TextRecyclerAdapter;
import app.util2.DialogHelper;
import app.util2.ImageLoader;
import app.util2.JsonUtils;
import app.util2.PackageUtils;
import app.util2.ScreenUtils;
import app.util2.StringUtils;
import app.filecache.FileCache;
import lib.common.core.widget.decoration.DividerDecoration;
import lib.common.core.widget.decoration.GridSpacingDecoration;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * View half of the home screen. Its presenter issues the requests whose results arrive in onData
 * and onList, and it also serves as the listener for the add popup menu.
 */
public class MainView extends ViewImpl<MainPresenter> implements PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.temperature_txt)
    public TextView temperatureTxt;
    @BindView(R.id.loc_txt)
    public TextView locTxt;
    @BindView(R.id.weather_txt)
    public TextView weatherTxt;
    @BindView(R.id.wind_txt)
    public TextView windTxt;
    @BindView(R.id.warning_txt)
    public TextView warningTxt;
    @BindView(R.id.air_txt)
    public TextView airTxt;
    @BindView(R.id.waveView)
    public WaveProgressView waveView;
    @BindView(R.id.water_vol_txt)
    public TextView water_vol_txt;
    @BindView(R.id.infor_recycler_view)
    public RecyclerView infor_recycler_view;
    @BindView(R.id.infor_cate_recycler_view)
    public RecyclerView infor_cate_recycler_view;
    @BindView(R.id.hot_recommend_layout)
    public LinearLayout hot_recommend_layout;
    @BindView(R.id.hot_recommend_list)
    public RecyclerView hot_recommend_list;
    @BindView(R.id.roll_pager_view)
    public RollPagerView roll_pager_view;
    @BindView(R.id.menu_pager_view)
    public RollPagerView menu_pager_view;
    @BindView(R.id.water_count_txt)
    public TextView water_count_txt;
    @BindView(R.id.water_mall_layout)
    public FrameLayout water_mall_layout;

    /**
     * Its selected position and selected item's id are what every information request sends, so
     * the tab selection decides which list is loaded.
     */
    public TextRecyclerAdapter<Classify> classifyAdapter;
    public BasePagerAdapter<Ad> bannerAdapter;
    public BasePagerAdapter<List<Ad>> menuAdapter;
    public AdAdapter recommendAdapter;
    /**
     * Backing list handed to informationAdapter. onList either appends to it or replaces it, and
     * it is always re-pushed with setItems afterwards, so the adapter follows whichever instance
     * is current.
     */
    public List<Information> informationList;
    public InfoListAdapter informationAdapter;
    /**
     * Last page number known to have more pages after it; loadMoreInformation asks for page + 1,
     * and onList only updates it while more pages remain.
     */
    public int page = 1;

    @BindView(R.id.search_img)
    public ImageView search_img;
    @BindView(R.id.msg_img)
    public ImageView msgImg;
    @BindView(R.id.add_img)
    public ImageView addImg;
    @BindView(R.id.deliver_water_layout)
    public FrameLayout deliver_water_layout;
    @BindView(R.id.deliver_water_txt)
    public TextView deliver_water_txt;

    /**
     * Stays null until a request 106 result arrives; the deliver-water tap fetches it first
     * instead of acting when it is null.
     */
    public User user;
    /**
     * Defaults to 0 until a request 114 result arrives, so a type-0 user tapping deliver before
     * then is sent to SkuActivity.
     */
    public int waterCount;

    /**
     * Built lazily on the first tap of the add icon and reused on every later tap.
     */
    public PopupMenu addMenu;

    public MainView(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        // The wave view writes its label into water_vol_txt through the listener below, so the
        // text view is set before the animation starts.
        waveView.setDrawSecondWave(true);
        waveView.setTextView(water_vol_txt);
        waveView.animateProgress(37f, 2000);
        waveView.setOnAnimationListener(new WaveProgressView.OnAnimationListener() {
            @Override
            public String formatText(float progress, float level, float max) {
                // Label is progress times level with no decimals plus a unit suffix; for example
                // progress 0.37 with level 500 gives "185ML".
                return String.format(Locale.CHINESE, "%.0f%s", progress * level, "ML");
            }

            @Override
            public float computeWaveHeight(float progress, float wavelength) {
                // Wave height shrinks linearly as progress rises: progress 0.25 with wavelength 40
                // gives 30, and progress 1 gives a flat wave of 0.
                return (1f - progress) * wavelength;
            }
        });

        bannerAdapter = new BasePagerAdapter<Ad>(null) {

            // Builds a new full-size frame with a centre-cropped image for each page. Taps open
            // UrlActivity only when the ad carries a non-empty URL, and the ad name is passed as
            // the title.
            @Override
            public View getView(ViewGroup container, int position) {
                final Ad ad = getItem(position);
                FrameLayout frameLayout = new FrameLayout(container.getContext());
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frameLayout.addView(imageView);
                // Concatenating with an empty string always yields a non-null String, so a null
                // adImg reaches the loader as the text null rather than as null.
                ImageLoader.loadImage(container.getContext(), ad.adImg + "", imageView, R.mipmap.spawn_default_img);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(ad.adUrl)) {
                            getContext().startActivity(new Intent(getContext(), UrlActivity.class)
                                    .putExtra("title", ad.adName)
                                    .putExtra("url", ad.adUrl));
                        }
                    }
                });
                return frameLayout;
            }
        };
        roll_pager_view.setAdapter(bannerAdapter);
        // Banner height is screen width times 9 / 16 in integer arithmetic; a 1080-pixel-wide
        // screen gives 9720 / 16 = 607 pixels.
        roll_pager_view.getLayoutParams().height = (ScreenUtils.getScreenSize(getContext()).x * 9 / 16);

        // Hot recommendations in a two-column grid
        hot_recommend_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing uses the default padding dimension, white fill and a span argument of 1 between
        // the two grid columns.
        hot_recommend_list.addItemDecoration(new GridSpacingDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.default_padding),
                getContext().getResources().getColor(R.color.white), 1));
        // Turned off so this inner grid does not take part in nested scrolling with the page that
        // contains it.
        hot_recommend_list.setNestedScrollingEnabled(false);
        recommendAdapter = new AdAdapter(getContext(), null);
        hot_recommend_list.setAdapter(recommendAdapter);

        // Horizontal information category tabs
        infor_cate_recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        (classifyAdapter = new TextRecyclerAdapter<Classify>(getContext(), null) {
            // Typeface is loaded from the assets once per adapter instance and shared by every tab
            // view it binds.
            public Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/huawenxinsong.ttf");

            @Override
            public TextView createTextView() {
                TextView textView = super.createTextView();
                // Tabs wrap their text instead of using the parent's layout width, so each tab in
                // the horizontal row is only as wide as its label.
                textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelOffset(R.dimen.small_padding));

                return textView;
            }

            @Override
            public void convert(CommonViewHolder holder, Classify item, int position) {
                super.convert(holder, item, position);
                // The selected tab gets a bottom indicator drawable and the bold style; every
                // other tab has its compound drawables cleared and uses the normal style. Both
                // branches set all styling, so recycled views never keep the previous state.
                if (position == getSelectedPosition()) {
                    ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.rect_item_horizontal_icon);
                    ((TextView) holder.itemView).getPaint().setTypeface(Typeface.DEFAULT);
                    ((TextView) holder.itemView).setTypeface(typeface, Typeface.BOLD);
                } else {
                    ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    ((TextView) holder.itemView).getPaint().setTypeface(typeface);
                    ((TextView) holder.itemView).setTypeface(typeface, Typeface.NORMAL);
                }
            }

            @Override
            public void bindItem(TextView holderView, Classify item) {
                holderView.setText(item.classifyName);
            }
        }).setSelectedTextColor(getContext().getResources().getColor(R.color.app_light_color));
        classifyAdapter.setTextColor(getContext().getResources().getColor(R.color.content_def_color));
        classifyAdapter.setGravity(Gravity.CENTER);
        // Unit is pixels because Resources.getDimension on the next line already returns a pixel
        // value.
        classifyAdapter.setTextSizeUnit(TypedValue.COMPLEX_UNIT_PX);
        classifyAdapter.setTextSize(getContext().getResources().getDimension(R.dimen.item_title_textsize));
        infor_cate_recycler_view.setAdapter(classifyAdapter);

        // Information list, pre-filled from the cache
        infor_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration dividerDecoration = new DividerDecoration(1,
                getContext().getResources().getColor(R.color.list_divider_line_color), 0);
        dividerDecoration.setMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.default_padding));
        infor_recycler_view.addItemDecoration(dividerDecoration);
        informationList = new ArrayList<>();
        informationAdapter = new InfoListAdapter(getContext(), informationList);
        // Cache key is the decimal hashCode of the request 501 URL. onList writes the first page
        // under the same key, so the list shows the last cached first page until a network result
        // arrives.
        String cacheKey = ApiUrls.getUrl(501).hashCode() + "";
        List<Information> list = FileCache.readList(CacheDirs.dataDir + cacheKey, Information.class);
        // A missing or empty cache leaves the list empty; the adapter is attached afterwards, so
        // the cached rows are present from its first layout.
        if (list != null && list.size() > 0) {
            informationList.addAll(list);
        }
        infor_recycler_view.setAdapter(informationAdapter);

        // Menu pages of four entries each
        menu_pager_view.setHintView(new ScaledHintView(getContext(), R.drawable.rect_bar_indicator_select,
                R.drawable.rect_bar_indicator_normal, ScreenUtils.dp2px(getContext(), 25.0F), ScreenUtils.dp2px(getContext(), 6.0F)));
        // Each pager item is a list of up to four ads; every page builds its own four-column grid
        // and AdBinderAdapter over that list.
        menuAdapter = new BasePagerAdapter<List<Ad>>(null) {
            public TextView mealTxt;
            public TextView safetyTxt;
            public TextView videoTxt;
            public TextView yangshengTxt;

            @Override
            public View getView(ViewGroup container, int position) {
                RecyclerView recyclerView = new RecyclerView(container.getContext());
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
                AdBinderAdapter adBinderAdapter = new AdBinderAdapter(container.getContext(), getItem(position));
                recyclerView.setAdapter(adBinderAdapter);
                adBinderAdapter.setClickListener(new OnViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Routes by comparing the ad name to fixed literals. The first opens
                        // RecipeActivity, the second RecipeListActivity, and the third
                        // SubClassifyInfoListActivity, with the second and third passing the ad
                        // name and relationId. The fourth checks a fixed external package, and any
                        // other name opens InfoListActivity with name and relationId.
                        Ad ad = adBinderAdapter.getItem(position);
                        if ("\u83dc\u8c31".equals(ad.adName)) {
                            getContext().startActivity(new Intent(getContext(), RecipeActivity.class));
                        } else if ("\u4e09\u9910".equals(ad.adName)) {
                            getContext().startActivity(new Intent(getContext(), RecipeListActivity.class)
                                    .putExtra("title", ad.adName)
                                    .putExtra("classify_id", ad.relationId));
                        } else if ("\u517b\u751f".equals(ad.adName)) {
                            SubClassifyInfoListActivity.start(getContext(), ad.relationId, ad.adName);
                        } else if ("\u4e2d\u533b\u95ee\u8bca".equals(ad.adName)) {
                            // When the external package is installed, confirming the dialog
                            // launches it through its launch intent. Otherwise confirming opens a
                            // fixed download address with ACTION_VIEW. Cancel does nothing in both
                            // cases.
                            if (PackageUtils.isPackageInstalled(getContext(), "com.search.net.main")) {
                                DialogHelper.showConfirmDialog(getContext(), null, "\u5373\u5c06\u6253\u5f00\u5bfb\u65b9\u7f51", "\u786e\u5b9a", "\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.search.net.main");
                                        getContext().startActivity(intent);
                                    }
                                }, null);
                            } else {
                                DialogHelper.showConfirmDialog(getContext(), null, "\u672a\u5b89\u88c5\u5bfb\u65b9\u7f51", "\u524d\u5f80\u4e0b\u8f7d", "\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri uri = Uri.parse("http://xfapp.xunfangnet.cn/sdkVersion/download.json");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        getContext().startActivity(intent);
                                    }
                                }, null);
                            }
                        } else {
                            getContext().startActivity(new Intent(getContext(), InfoListActivity.class)
                                    .putExtra("title", ad.adName)
                                    .putExtra("classify_id", ad.relationId));
                        }
                    }
                });
                return recyclerView;
            }

            // Built but never attached to a view.
            {
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.recipe_txt:
                                getContext().startActivity(new Intent(getContext(), RecipeActivity.class));
                                break;
                            case R.id.meal_txt:
                                getContext().startActivity(new Intent(getContext(), RecipeListActivity.class)
                                        .putExtra("title", getContext().getString(R.string.three_meal))
                                        .putExtra("classify_id", mealTxt.getContentDescription()));
                                break;
                            case R.id.safety_txt:
                                getContext().startActivity(new Intent(getContext(), InfoListActivity.class)
                                        .putExtra("title", getContext().getString(R.string.food_safety))
                                        .putExtra("classify_id", safetyTxt.getContentDescription()));
                                break;
                            case R.id.video_txt:
                                getContext().startActivity(new Intent(getContext(), InfoListActivity.class)
                                        .putExtra("title", getContext().getString(R.string.video))
                                        .putExtra("classify_id", videoTxt.getContentDescription()));
                                break;
                            case R.id.yangsheng_txt:
                                SubClassifyInfoListActivity.start(getContext(), yangshengTxt.getContentDescription().toString(), getContext().getString(R.string.yangsheng));
                                break;
                            case R.id.clinic_txt:
                                if (PackageUtils.isPackageInstalled(getContext(), "com.search.net.main")) {
                                    DialogHelper.showConfirmDialog(getContext(), null, "\u5373\u5c06\u6253\u5f00\u5bfb\u65b9\u7f51", "\u786e\u5b9a", "\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.search.net.main");
                                            getContext().startActivity(intent);
                                        }
                                    }, null);
                                } else {
                                    DialogHelper.showConfirmDialog(getContext(), null, "\u672a\u5b89\u88c5\u5bfb\u65b9\u7f51", "\u524d\u5f80\u4e0b\u8f7d", "\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse("http://xfapp.xunfangnet.cn/sdkVersion/download.json");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            getContext().startActivity(intent);
                                        }
                                    }, null);
                                }
                                break;
                        }
                    }
                };
            }
        };
        menu_pager_view.setAdapter(menuAdapter);
        // Key is the request 216 URL, the text 1 and the branch id, hashed. Appending the int hash
        // to the directory string gives the same decimal text that onList writes with hashCode() +
        // "", so both refer to one file.
        setMenuPages(FileCache.readList(CacheDirs.dataDir + (ApiUrls.getUrl(216) + "1" + UserSession.getBranchId()).hashCode(), Ad.class));

        // Logged-in users of identity type 1 get the deliver label and no water count right away,
        // matching what onData does for them. The local user shadows the field, so the field
        // itself stays null here.
        if (UserSession.isLoggedIn()) {
            User user = UserSession.getUser();
            if (user != null && user.identityType == 1) {
                deliver_water_txt.setText(R.string.one_key_deliver_water);
                water_count_txt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no selected tab there is nothing to page, so the load-more spinner is finished at once.
     * Otherwise the next page is requested: with page at 1, page 2 is asked for the selected
     * position and id.
     */
    public void loadMoreInformation() {
        if (classifyAdapter.getSelectedItem() == null) {
            finishLoadMore();
            return;
        }
        presenter.infoList(page + 1, classifyAdapter.getSelectedPosition(), classifyAdapter.getSelectedItem().id);
    }

    /**
     * Optional lets the binding skip ids this layout lacks, and RestrictedApi is suppressed for
     * the MenuPopupHelper use in the add branch.
     */
    @SuppressLint("RestrictedApi")
    @OnClick
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_img:
                getContext().startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.msg_img:
                // The message screen needs a session, so logged-out users are sent to login and
                // nothing else happens on this tap.
                if (!UserSession.isLoggedIn()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                getContext().startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.add_img:
                if (addMenu == null) {
                    addMenu = new PopupMenu(getContext(), addImg);
                    // The drag-to-open touch listener lets a press-and-drag on the icon open the
                    // menu and pick an item in one gesture.
                    addImg.setOnTouchListener(addMenu.getDragToOpenListener());
                    addMenu.getMenuInflater().inflate(R.menu.main_add_menu, addMenu.getMenu());
                    addMenu.setOnMenuItemClickListener(this);
                    // Force the popup to show the menu item icons
                    try {
                        // Reads the private mPopup field of the AppCompat PopupMenu to force item
                        // icons to show. If the field is missing or inaccessible, the error is
                        // only printed and the menu still opens without icons.
                        Class cl = addMenu.getClass();
                        Field popupField = cl.getDeclaredField("mPopup");
                        popupField.setAccessible(true);
                        MenuPopupHelper popupHelper = (MenuPopupHelper) popupField.get(addMenu);
                        popupHelper.setForceShowIcon(true);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                addMenu.show();
                break;
            case R.id.water_mall_layout:
                if (!UserSession.isLoggedIn()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                getContext().startActivity(new Intent(getContext(), SkuActivity.class));
                break;
            case R.id.deliver_water_layout:
                if (!UserSession.isLoggedIn()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // With no cached user, the tap only triggers a user fetch and returns; the user
                // must tap again after the 106 result has filled the field.
                if (user == null) {
                    presenter.userInfo();
                    return;
                }
                // Type 0 goes to ordering only when stock remains and to SkuActivity when
                // waterCount is 0 or less. Type 1 always goes to ordering, and any other identity
                // type does nothing.
                switch (user.identityType) {
                    case 0:
                        if (waterCount > 0) {
                            getContext().startActivity(new Intent(getContext(), DeliverOrderActivity.class));
                        } else {
                            getContext().startActivity(new Intent(getContext(), SkuActivity.class));
                        }
                        break;
                    case 1:
                        getContext().startActivity(new Intent(getContext(), DeliverOrderActivity.class));
                        break;
                }
                break;

        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item needs a session. Logged-out users go to login, and the method returns
        // false on every path.
        if (!UserSession.isLoggedIn()) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return false;
        }
        switch (item.getItemId()) {
            case R.id.add_equipment_menu:
                getContext().startActivity(new Intent(getContext(), AddEquipmentActivity.class));
                break;
            case R.id.add_friend_menu:
                getContext().startActivity(new Intent(getContext(), AddFriendActivity.class));
                break;
            case R.id.send_water_menu:
                getContext().startActivity(new Intent(getContext(), DeliverOrderActivity.class));
                break;

        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        recommendAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Ad ad = recommendAdapter.getItem(position);
                // A recommended item opens a recipe detail only when its relationId is non-empty;
                // otherwise the tap is ignored.
                if (!StringUtils.isEmpty(ad.relationId)) {
                    getContext().startActivity(new Intent(getContext(), RecipeDetailActivity.class)
                            .putExtra("recipe_id", ad.relationId));
                }
            }
        });
        classifyAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selecting a tab always restarts at page 1 for that tab, passing its position and
                // id.
                classifyAdapter.selectPosition(position);
                presenter.infoList(1, position, classifyAdapter.getSelectedItem().id);
            }
        });
        informationAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the id of the tapped row from the adapter's current
                // items.
                getContext().startActivity(new Intent(getContext(), InformationDetailActivity.class)
                        .putExtra("information_id", informationAdapter.getItem(position).id));
            }
        });
    }

    // Splits the menu ads into pages of four.
    public final void setMenuPages(List<Ad> menuList) {
        // Null or empty input leaves the current pages unchanged. The page count is size / 4
        // rounded up: 10 ads give 2 full pages plus a third holding ads 8 and 9, while 8 ads give
        // exactly 2 pages. Each page is copied into its own ArrayList, so no page stays a view
        // over menuList.
        if (menuList == null || menuList.size() == 0) {
            return;
        }
        int count = menuList.size() / 4;
        if ((menuList.size() % 4) > 0) {
            count++;
        }
        List<List<Ad>> pageList = new ArrayList<>(count);
        for (int i = 0; i < count - 1; i++) {
            pageList.add(new ArrayList<>(menuList.subList(i * 4, (i * 4) + 4)));
        }
        pageList.add(new ArrayList<>(menuList.subList((count - 1) * 4, menuList.size())));
        menuAdapter.setItems(pageList);
    }

    @Override
    public void onData(int requestType, Object object, PageData pageData) {
        super.onData(requestType, object, pageData);
        switch (requestType) {
            case 106:
                user = (User) object;
                // A type-0 user triggers a stock request whose 114 result sets the labels; a
                // type-1 user is relabelled at once. Any other type changes no label, but the user
                // is saved to the session in every case.
                switch (user.identityType) {
                    case 0:
                        presenter.skuAmount();
                        break;
                    case 1:
                        deliver_water_txt.setText(R.string.one_key_deliver_water);
                        water_count_txt.setVisibility(View.GONE);
                        break;
                }
                UserSession.saveUser(user);
                break;
            case 114:
                // A count of exactly 0 switches the label to a fixed restock text, and any other
                // value shows the deliver label. The count line appears only for values above 0,
                // so a negative count shows the deliver label with the count hidden.
                waterCount = (int) object;
                if (waterCount == 0) {
                    deliver_water_txt.setText("\u8865\u5145\u5e93\u5b58");
                } else {
                    deliver_water_txt.setText(R.string.one_key_deliver_water);
                }
                if (waterCount > 0) {
                    water_count_txt.setVisibility(View.VISIBLE);
                    water_count_txt.setText(getContext().getString(R.string.remaining_water_count_param, waterCount));
                } else {
                    water_count_txt.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onList(int curRequestType, List items, PageData pageData) {
        super.onList(curRequestType, items, pageData);
        switch (curRequestType) {
            case 202:
                // Tabs are two locally built entries whose id is left at the Classify default,
                // plus only the last item of the result when it is non-empty. The first tab is
                // then selected, and page 1 is requested for it.
                List<Classify> data = new ArrayList<>();
                Classify newData = new Classify();
                newData.classifyName = "\u6700\u65b0\u53d1\u73b0";
                Classify hotData = new Classify();
                hotData.classifyName = "\u70ed\u95e8\u5934\u6761";
                data.add(newData);
                data.add(hotData);
                if (items != null && items.size() > 0) {
                    data.add((Classify) items.get(items.size() - 1));
                }
                classifyAdapter.setItems(data, 0);
                presenter.infoList(1, 0, classifyAdapter.getSelectedItem().id);
                break;
            case 501:
                if (pageData != null) {
                    // While pages remain, page is set to the current page and load-more is
                    // enabled: current 2 of 5 stores 2, so the next load asks for 3. On the last
                    // page load-more is disabled and the footer is marked as having no more data,
                    // and page keeps its old value.
                    if (pageData.currentPage < pageData.totalPage) {
                        page = pageData.currentPage;
                        refresh_layout.getRefreshFooter().setNoMoreData(false);
                        refresh_layout.setEnableLoadMore(true);
                    } else {
                        if (refresh_layout != null) {
                            refresh_layout.getRefreshFooter().setNoMoreData(true);
                            refresh_layout.setEnableLoadMore(false);
                        }
                    }
                    // A first page starts the list afresh and stores its JSON under the key
                    // setupListeners reads, passing 60 to writeIfStale.
                    if (pageData.currentPage == 1) {
                        informationList.clear();
                        String cacheKey = ApiUrls.getUrl(curRequestType).hashCode() + "";
                        FileCache.writeIfStale(CacheDirs.dataDir, cacheKey, JsonUtils.toJsonString(items), 60);
                    }
                    if (items != null && items.size() > 0) {
                        informationList.addAll(items);
                    }
                } else {
                    // Without paging data, the received list replaces the backing list instead of
                    // being appended; it is copied so that a later first page can clear it.
                    informationList = items == null ? new ArrayList<>() : new ArrayList<>(items);
                }
                informationAdapter.setItems(informationList);
                break;
            case 216:
                // Rebuilds the menu pages and caches the raw list under the same key
                // setupListeners reads; a null or empty result keeps the old pages but is still
                // written.
                setMenuPages(items);
                String menuKey = ApiUrls.getUrl(216) + "1" + UserSession.getBranchId();
                FileCache.writeIfStale(CacheDirs.dataDir, menuKey.hashCode() + "", JsonUtils.toJsonString(items), 60);
                break;
        }
    }

    @Override
    public void onFailure(int requestType, boolean networkError, IOException e) {
        super.onFailure(requestType, networkError, e);
    }

    /**
     * Feeds the recommendation grid, not the banner pager, with at most four ads; a longer list is
     * cut to its first four as a subList view.
     */
    public void setBannerPages(List<Ad> bannerPages) {
        if (bannerPages.size() > 4) {
            recommendAdapter.setItems(bannerPages.subList(0, 4));
        } else {
            recommendAdapter.setItems(bannerPages);
        }
    }


    /**
     * Pager indicator whose focus and normal icons can be rescaled to a fixed pixel size; both
     * resource ids are kept so the make methods can reload the drawables.
     */
    public class ScaledHintView extends IconHintView {
        public int focusResId;
        public int normalResId;
        public int iconWidth, iconHeight;

        public ScaledHintView(Context context, int focusResId, int normalResId, int iconWidth, int iconHeight) {
            super(context, focusResId, normalResId);
            this.focusResId = focusResId;
            this.normalResId = normalResId;
            this.iconWidth = iconWidth;
            this.iconHeight = iconHeight;
        }

        @Override
        public Drawable makeFocusDrawable() {
            Drawable drawable = getContext().getResources().getDrawable(focusResId);
            // Scaling happens only when both target sizes are positive; otherwise the drawable is
            // returned at its intrinsic size.
            if (iconWidth > 0 && iconHeight > 0) {
                drawable = scaleDrawable(drawable, iconWidth, iconHeight);
            }
            return drawable;
        }

        @Override
        public Drawable makeNormalDrawable() {
            Drawable drawable = getContext().getResources().getDrawable(normalResId);
            if (iconWidth > 0 && iconHeight > 0) {
                drawable = scaleDrawable(drawable, iconWidth, iconHeight);
            }
            return drawable;
        }

        private Drawable scaleDrawable(Drawable drawable, int targetWidth, int targetHeight) {
            int drawable_icon_width = drawable.getIntrinsicWidth();
            int drawable_icon_height = drawable.getIntrinsicHeight();

            Bitmap bitmap = drawableToBitmap(drawable);
            Matrix matrix = new Matrix();

            // Scale factors map the intrinsic size onto the target: a 50 by 12 icon with a 75 by
            // 18 target gives 1.5 on both axes.
            float scaleX = ((float) targetWidth / drawable_icon_width);
            float scaleY = ((float) targetHeight / drawable_icon_height);

            matrix.postScale(scaleX, scaleY);

            // Passing the scale matrix with filtering on returns a new bitmap of the scaled size
            // drawn from the whole source bitmap.
            Bitmap scaledIcon = Bitmap.createBitmap(bitmap, 0, 0, drawable_icon_width, drawable_icon_height, matrix, true);

            Drawable resultDrawable = new BitmapDrawable(null, scaledIcon);

            return resultDrawable;
        }

        private Bitmap drawableToBitmap(Drawable drawable) {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            // Opaque drawables use the smaller RGB_565 format, and any other opacity keeps alpha
            // with ARGB_8888. Bitmap.createBitmap rejects non-positive sizes, so the drawable must
            // report a positive intrinsic width and height.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(w, h, config);
            Canvas canvas = new Canvas(bitmap);
            // Bounds are set to the full bitmap so the drawable fills the canvas rather than
            // drawing at whatever bounds it had before.
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
