/* Stand-in for AMap location's AMapLocationClient (com.amap.api:location; the device's position can't
 * be had here): the device stands at a fixed place of the stand-in's place list (PlaceList.device()),
 * which is answered on the main thread once, or every interval until stopped. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            PlaceList.Place place = PlaceList.device();
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(place.point.getLatitude());
            location.setLongitude(place.point.getLongitude());
            location.setTime(System.currentTimeMillis());
            location.setCity(place.city);
            location.setAdCode(place.adCode);
            if (!option.isOnceLocation()) {
                mainHandler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(fix);
        mainHandler.post(fix);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
