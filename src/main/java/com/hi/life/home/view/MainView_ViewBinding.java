/*
 * Binds MainView's fields to views in source after the base class has bound its own. Every lookup
 * is optional, so a view missing from the layout leaves its field null instead of failing. Five
 * views get a debouncing click listener that forwards to MainView.onClick: the message, add and
 * search images and the two water layouts. These five are kept in fields so unbind can remove
 * their listeners. unbind nulls every field, detaches the listeners and then lets the base class
 * clear its part.
 */
package com.hi.life.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;
import com.hi.life.widget.WaveProgressView;
import com.jude.rollviewpager.RollPagerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainView_ViewBinding extends ViewImpl_ViewBinding {
    /**
     * The binding target; unbind sets it to null and uses that to detect a repeated call.
     */
    public MainView mainView;

    /**
     * These clickable views are kept only so unbind can detach their listeners; each stays null
     * when its view is absent.
     */
    public View msgImgView;
    public View addImgView;
    public View deliverWaterLayoutView;
    public View waterMallLayoutView;
    public View searchImgView;

    public MainView_ViewBinding(final MainView mainView, View source) {
        super(mainView, source);
        this.mainView = mainView;

        // findOptionalViewAsType returns null for an absent view, so MainView has to tolerate null
        // in any of these fields.
        mainView.waveView = Utils.findOptionalViewAsType(source, R.id.waveView, "field 'waveView'", WaveProgressView.class);
        mainView.water_vol_txt = Utils.findOptionalViewAsType(source, R.id.water_vol_txt, "field 'water_vol_txt'", TextView.class);
        // The raw View is looked up first because it is needed both for the cast field and for
        // attaching the listener. castView accepts null but fails when the view exists with a
        // different type.
        View msgImgView = source.findViewById(R.id.msg_img);
        mainView.msgImg = Utils.castView(msgImgView, R.id.msg_img, "field 'msgImg'", ImageView.class);
        // The listener and the stored reference are set only when the view exists.
        if (msgImgView != null) {
            this.msgImgView = msgImgView;
            // DebouncingOnClickListener drops a click that arrives while a previous one is still
            // pending, so a rapid double tap reaches onClick once.
            msgImgView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // All five listeners call the same MainView.onClick, which has to tell the
                    // views apart by id.
                    mainView.onClick(v);
                }
            });
        }
        View addImgView = source.findViewById(R.id.add_img);
        mainView.addImg = Utils.castView(addImgView, R.id.add_img, "field 'addImg'", ImageView.class);
        if (addImgView != null) {
            this.addImgView = addImgView;
            addImgView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mainView.onClick(v);
                }
            });
        }
        // The location and weather text views that MainPresenter fills are bound here, optionally
        // like the rest.
        mainView.locTxt = Utils.findOptionalViewAsType(source, R.id.loc_txt, "field 'locTxt'", TextView.class);
        mainView.temperatureTxt = Utils.findOptionalViewAsType(source, R.id.temperature_txt, "field 'temperatureTxt'", TextView.class);
        mainView.weatherTxt = Utils.findOptionalViewAsType(source, R.id.weather_txt, "field 'weatherTxt'", TextView.class);
        mainView.windTxt = Utils.findOptionalViewAsType(source, R.id.wind_txt, "field 'windTxt'", TextView.class);
        mainView.airTxt = Utils.findOptionalViewAsType(source, R.id.air_txt, "field 'airTxt'", TextView.class);
        mainView.warningTxt = Utils.findOptionalViewAsType(source, R.id.warning_txt, "field 'warningTxt'", TextView.class);
        View deliver_water_layout = source.findViewById(R.id.deliver_water_layout);
        mainView.deliver_water_layout = Utils.castView(deliver_water_layout, R.id.deliver_water_layout, "field 'deliver_water_layout'", FrameLayout.class);
        if (deliver_water_layout != null) {
            this.deliverWaterLayoutView = deliver_water_layout;
            deliver_water_layout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mainView.onClick(v);
                }
            });
        }
        mainView.deliver_water_txt = Utils.findOptionalViewAsType(source, R.id.deliver_water_txt, "field 'deliver_water_txt'", TextView.class);
        mainView.water_count_txt = Utils.findOptionalViewAsType(source, R.id.water_count_txt, "field 'water_count_txt'", TextView.class);
        // Bound the same way as deliver_water_layout: cast to FrameLayout, with a listener only
        // when the view is present.
        View water_mall_layout = source.findViewById(R.id.water_mall_layout);
        mainView.water_mall_layout = Utils.castView(water_mall_layout, R.id.water_mall_layout, "field 'water_mall_layout'", FrameLayout.class);
        if (water_mall_layout != null) {
            this.waterMallLayoutView = water_mall_layout;
            water_mall_layout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mainView.onClick(v);
                }
            });
        }
        mainView.roll_pager_view = Utils.findOptionalViewAsType(source, R.id.roll_pager_view, "field 'roll_pager_view'", RollPagerView.class);
        // The search image follows the same pattern, cast to ImageView.
        View search_img = source.findViewById(R.id.search_img);
        mainView.search_img = Utils.castView(search_img, R.id.search_img, "field 'search_img'", ImageView.class);
        if (search_img != null) {
            this.searchImgView = search_img;
            search_img.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mainView.onClick(v);
                }
            });
        }
        mainView.menu_pager_view = Utils.findOptionalViewAsType(source, R.id.menu_pager_view, "field 'menu_pager_view'", RollPagerView.class);
        mainView.hot_recommend_layout = Utils.findOptionalViewAsType(source, R.id.hot_recommend_layout, "field 'hot_recommend_layout'", LinearLayout.class);
        mainView.hot_recommend_list = Utils.findOptionalViewAsType(source, R.id.hot_recommend_list, "field 'hot_recommend_list'", RecyclerView.class);
        mainView.infor_cate_recycler_view = Utils.findOptionalViewAsType(source, R.id.infor_cate_recycler_view, "field 'infor_cate_recycler_view'", RecyclerView.class);
        mainView.infor_recycler_view = Utils.findOptionalViewAsType(source, R.id.infor_recycler_view, "field 'infor_recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainView mainView = this.mainView;
        // Throws on a second call, because the first call cleared mainView.
        if (mainView == null) throw new IllegalStateException("Bindings already cleared.");
        this.mainView = null;

        // Clearing the fields lets the view tree be released even while MainView itself is still
        // referenced.
        mainView.waveView = null;
        mainView.water_vol_txt = null;
        mainView.msgImg = null;
        mainView.addImg = null;
        mainView.locTxt = null;
        mainView.temperatureTxt = null;
        mainView.weatherTxt = null;
        mainView.windTxt = null;
        mainView.airTxt = null;
        mainView.warningTxt = null;
        mainView.deliver_water_layout = null;
        mainView.deliver_water_txt = null;
        mainView.water_count_txt = null;
        mainView.water_mall_layout = null;
        mainView.roll_pager_view = null;
        mainView.search_img = null;
        mainView.menu_pager_view = null;
        mainView.hot_recommend_layout = null;
        mainView.hot_recommend_list = null;
        mainView.infor_cate_recycler_view = null;
        mainView.infor_recycler_view = null;

        // Removing the listeners drops the anonymous listener objects, which hold mainView; each
        // stored view is then cleared.
        if (msgImgView != null) {
            msgImgView.setOnClickListener(null);
            msgImgView = null;
        }
        if (addImgView != null) {
            addImgView.setOnClickListener(null);
            addImgView = null;
        }
        if (deliverWaterLayoutView != null) {
            deliverWaterLayoutView.setOnClickListener(null);
            deliverWaterLayoutView = null;
        }
        if (waterMallLayoutView != null) {
            waterMallLayoutView.setOnClickListener(null);
            waterMallLayoutView = null;
        }
        if (searchImgView != null) {
            searchImgView.setOnClickListener(null);
            searchImgView = null;
        }
        // The base class is unbound last, after this class's own fields and listeners.
        super.unbind();
    }
}
