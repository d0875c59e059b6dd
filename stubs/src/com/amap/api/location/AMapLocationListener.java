/* Stand-in for AMap location's AMapLocationListener (com.amap.api:location; the device's position can't be had here). */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
