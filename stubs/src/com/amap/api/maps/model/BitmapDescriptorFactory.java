/* Stand-in for AMap's BitmapDescriptorFactory (com.amap.api:3dmap, not usable here: its renderer is native code). */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
