/*
 * Drives the main home page: it loads the user, branch statistics, ads, information categories and
 * information lists, and shows the current city with live weather. Most loaders pass the view
 * itself as the callback, so results land in the view's own handlers. adHot and the weather lookup
 * use inline callbacks that write into the view instead. locate registers locationListener and
 * starts positioning. Every location update writes the city and starts a weather request for that
 * area code, and onDestroy stops and releases the location helper.
 */
package com.hi.life.home.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.hi.life.R;
import com.hi.life.home.view.MainView;
import com.hi.life.model.bean.Ad;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Weather;

import app.api.CommonApi;
import app.api.InformationApi;
import app.api.SkuApi;
import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.map.LocationHelper;
import app.net.DefaultDataCallback;
import app.util3.UserSession;
import app.util2.DateUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MainPresenter extends BasePresenter<MainView> {
    public SkuApi skuRequest;
    public CommonApi sysRequest;
    public InformationApi infoRequest;
    public UserApi userRequest;

    public LocationHelper locationHelper;

    /**
     * Runs on each location update, so every fix sends out a new weather request.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // locTxt is bound optionally by MainView_ViewBinding and is null if the layout lacks
            // it.
            view.locTxt.setText(aMapLocation.getCity());
            loadWeatherInfo(aMapLocation.getAdCode());
        }
    };

    public MainPresenter(MainView view) {
        super(view);
        view.setPresenter(this);
        sysRequest = new CommonApi(view.getContext());
        skuRequest = new SkuApi(view.getContext());
        infoRequest = new InformationApi(view.getContext());
        userRequest = new UserApi(view.getContext());
        // Applies to list requests made through skuRequest.
        skuRequest.setPageSize(4);
        locationHelper = new LocationHelper();
    }

    public void userInfo() {
        userRequest.getCurrentUser(view);
    }

    public void skuAmount() {
        // Branch-scoped calls read the branch id from UserSession at the moment of the call.
        userRequest.getBranchStatistic(UserSession.getBranchId(), view);
    }

    public void adBanner() {
        sysRequest.queryAds(1, 1, UserSession.getBranchId(), view);
    }

    public void adHot() {
        // Same request as adBanner except for the second argument. The returned list goes to
        // setBannerPages rather than to the view's generic callback.
        sysRequest.queryAds(1, 5, UserSession.getBranchId(), new DefaultDataCallback<Ad>() {
            @Override
            public void onList(int requestCode, List<Ad> list, PageData pageData) {
                super.onList(requestCode, list, pageData);
                view.setBannerPages(list);
            }
        });
    }

    public void infoClassify() {
        sysRequest.queryClassify(2, "0", null, view);
    }

    public void infoList(int pageNo, int orderFlag, String classifyId) {
        // Only the page, order flag and classify id are supplied; the remaining filters are passed
        // as null.
        infoRequest.queryInformations(pageNo, orderFlag, classifyId, null, null, null, view);
    }

    public void locate() {
        // The listener is set before positioning starts, so no early fix arrives without a
        // handler.
        locationHelper.setListener(locationListener);
        locationHelper.startLocation();
    }

    public void loadWeatherInfo(String adCode) {
        sysRequest.getWeather(adCode, new DefaultDataCallback<Weather>() {
            @Override
            public void onData(int requestCode, Weather weather, PageData pageData) {
                // The page is updated only when status is 1 and lives has at least one entry, and
                // only the first entry is shown. Otherwise the weather texts keep their previous
                // values. Unlike the other callbacks, this one does not call super.onData.
                if (weather.status == 1) {
                    if (weather.lives != null && weather.lives.size() > 0) {
                        Weather.Data data = weather.lives.get(0);
                        view.temperatureTxt.setText(String.format(Locale.CHINESE, "", data.temperature, view.getContext().getString(R.string.temperature_symbol)));
                        view.weatherTxt.setText(data.weather);
                        view.windTxt.setText(String.format(Locale.CHINESE, "", data.winddirection, data.windpower));
                        view.airTxt.setText(String.format(Locale.CHINESE, "", data.humidity + "%"));
                        // reporttime is parsed with the pattern yyyy-MM-dd HH:mm:ss before it is
                        // reformatted.
                        view.warningTxt.setText(String.format(Locale.CHINESE, "", DateUtils.reformatDate(data.reporttime, "yyyy-MM-dd HH:mm:ss", "")));
                    }
                }
            }

            // Errors and failures are overridden with empty bodies, so DefaultDataCallback's own
            // handling never runs and the weather area stays as it was.
            @Override
            public void onError(int requestCode, int code, String message) {}

            @Override
            public void onFailure(int requestCode, boolean networkError, IOException e) {}
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Positioning is stopped before the helper is destroyed.
        locationHelper.stopLocation();
        locationHelper.destroy();
    }
}
