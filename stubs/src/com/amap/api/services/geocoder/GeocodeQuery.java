/* Stand-in for AMap's GeocodeQuery (com.amap.api:search, web service not to be had here): an address to locate. */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    String locationName;
    String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
