/* Stand-in for AMap's RegeocodeQuery (com.amap.api:search, web service not to be had here): a point
 * whose surroundings are asked for, within radius metres. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    LatLonPoint point;
    float radius;
    String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
