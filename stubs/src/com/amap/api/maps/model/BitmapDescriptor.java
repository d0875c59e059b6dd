/* Stand-in for AMap's BitmapDescriptor (com.amap.api:3dmap, not usable here: its renderer is native
 * code): the image of a marker, kept as its drawable resource id. */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
