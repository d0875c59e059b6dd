/*
 * Wraps one AMap location client with a single-shot, high-accuracy option set and offers
 * asynchronous helpers for POI search, input tips, geocoding and reverse geocoding. The
 * constructor builds the client through initClient and registers this object as its listener. Each
 * fix passes through onLocationChanged, which stores it in the static lastLocation shared by all
 * instances and forwards it to the optional listener. After destroy, startLocation and
 * stopLocation need a fresh initClient call. The search helpers build a new query per call and
 * report only through the callback passed in.
 */
package app.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.hi.life.App;

/**
 * 定位封装工具类
 */

public class LocationHelper implements AMapLocationListener {
    /**
     * Set by initClient and reset to null by destroy; startLocation and stopLocation use it
     * without a null check.
     */
    public AMapLocationClient client;
    public AMapLocationClientOption clientOption;
    /**
     * 地理定位监听
     */
    public AMapLocationListener listener;

    /**
     * Static, so whichever instance receives a fix last overwrites it, and it outlives destroy of
     * the instance that set it.
     */
    public static AMapLocation lastLocation;

    public void setListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Calling this again replaces client and clientOption without destroying the previous client,
     * so call destroy first when reinitialising.
     */
    public final void initClient() {
        //初始化定位
        client = new AMapLocationClient(App.getInstance());
        //初始化定位参数
        clientOption = createDefaultOption();
        //设置定位参数
        client.setLocationOption(clientOption);
        //设置定位监听
        client.setLocationListener(this);
    }

    public void destroy() {
        // The null check lets destroy be called more than once.
        if (null != client) {
            client.onDestroy();
            client = null;
            clientOption = null;
        }
    }

    public LocationHelper() {
        initClient();
    }


    /**
     * 开始定位
     */
    public void startLocation() {
        // Forces single-shot mode again before each start, so each startLocation call asks for one
        // fix even if the option was changed in between.
        clientOption.setOnceLocation(true);
        client.setLocationOption(clientOption);
        client.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        client.stopLocation();
    }

    /**
     * 创建默认的定位参数
     */
    public final AMapLocationClientOption createDefaultOption() {
        // A new option object on each call; the client sees it only once it is passed to
        // setLocationOption.
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置是否需要显示地址信息
        option.setNeedAddress(true);
        /**
         * 设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
         * 注意：只有在高精度模式下的单次定位有效，其他方式无效
         */
        option.setGpsFirst(false);
        /**
         * 设置是否开启缓存
         * 注意：如果setOnceLocationLatest(boolean b)接口设置为true，则setLocationCacheEnable无效
         * 即没有任何位置变化，也会获取静默定位结果
         */
        option.setLocationCacheEnable(true);
        /**
         * 设置是否开启WiFi扫描
         * 如果设置为false则不会主动扫描WiFi，也不会读取上次扫描结果
         */
        option.setWifiScan(true);
        /**
         * 设置发送定位请求的时间间隔,最小值为1000毫秒
         */
        option.setInterval(20 * 1000);
        /**
         * 获取一次定位结果:
         * 该方法默认为false
         */
        option.setOnceLocation(true);
        /**
         * 该方法默认为false
         * 获取最近3s内精度最高的一次定位结果：
         */
        option.setOnceLocationLatest(false);
        /**
         * 设置定位模式为
         * AMapLocationMode.Hight_Accuracy,
         * 高精度模式。在这种模式下，将会同时使用GPS、Wi-Fi和基站定位，并优先返回精度高的定位，以保证最高精度。在室外环境下，建议使用这种模式，以保证定位速度和精度。
         * AMapLocationMode.Device_Sensors,
         * 仅设备模式。不支持室内环境的定位，仅依靠用户手机自带的传感器进行定位，此种定位模式不支持返回地址描述信息，卫星定位成功之后可以返回高精度的定位结果。
         * AMapLocationMode.Battery_Saving
         * 低功耗模式
         * 低功耗模式。在这种模式下，将会只依靠网络定位（Wi-Fi和基站定位），在设备单次定位情况下，会辅助以GPS设备去尝试获取卫星定位结果。设备后续的定位结果将会只依靠网络定位，以达到最省电的目的。
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置请求超时时间,定位等待的时间。单位是毫秒。
        option.setHttpTimeOut(30 * 1000);

        // Called on the class rather than on option, so the protocol choice is not carried by the
        // returned object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        /**
         * 设置是否使用传感器。
         * 该方法默认是false
         */
        option.setSensorEnable(false);
        /**
         * 设置SDK返回地址信息的语言
         */
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is dropped without touching lastLocation or the listener; otherwise the
        // cache is updated first, so the listener already sees this fix in lastLocation.
        if (aMapLocation != null) {
            lastLocation = aMapLocation;
            if (listener != null) {
                listener.onLocationChanged(aMapLocation);
            }
        }
    }


    /**
     * 搜索poi
     */
    public void searchPois(Context context, String keyword, String city, PoiSearch.OnPoiSearchListener poiSearchListener) {
        /**
         *  第一个参数是 String 类型，表示搜索关键字
         *  第二个参数是 String 类型，表示 POI 搜索类型
         *  第三个参数是 String 类型，表示 POI 搜索区域（空字符串代表全国）
         */
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // Only page 0 is requested, so results past the first 50 are never fetched here.
        query.setPageSize(50);
        query.setPageNum(0);// 设置查第一页
        query.setCityLimit(true); // 设置仅搜索city内的信息
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIAsyn(); // 异步搜索
    }


    /**
     * 请求输入提示
     */
    public void requestInputTips(Context context,String keyword, String city, Inputtips.InputtipsListener inputTipListener){
        InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, city);
        inputtipsQuery.setCityLimit(true);
        // Results arrive only through inputTipListener once the SDK answers.
        Inputtips inputtips = new Inputtips(context, inputtipsQuery);
        inputtips.setInputtipsListener(inputTipListener);
        inputtips.requestInputtipsAsyn();
    }

    /**
     * 地址转经纬度
     */
    public void geocodeAddress(Context context, String city, String address, GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener){
        // A new GeocodeSearch on each call, so concurrent requests do not share a listener.
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(address, city);
        // 异步查询
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 经纬度转地址
     */
    public void regeocodePoint(Context context,LatLonPoint latLonPoint, GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener){
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，GeocodeSearch.AMAP表示是国测局坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
        //异步查询
        geocoderSearch.getFromLocationAsyn(query);
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng){
        // Copies latitude and longitude unchanged between the map and search SDK point types, with
        // no coordinate conversion in either direction.
        return new LatLonPoint(latLng.latitude,latLng.longitude);
    }

    public static LatLng toLatLng(LatLonPoint latLonPoint){
        return new LatLng(latLonPoint.getLatitude(),latLonPoint.getLongitude());
    }
}
