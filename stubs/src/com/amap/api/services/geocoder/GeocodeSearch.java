/* Stand-in for AMap's GeocodeSearch (com.amap.api:search; AMap's web service can't be had here): it
 * locates an address by the place or area name of the stand-in's place list (PlaceList) that the
 * address holds last (the most particular one: "北京市朝阳区" gives 朝阳区), finds the places within the radius of a point, and answers on the main thread. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Unlike AMap's service, which can answer with error codes, this stub answers every search with
 * 1000, AMap's success code, even when it finds nothing; the Context given to the constructor is
 * ignored.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String name = query.locationName == null ? "" : query.locationName;
        PlaceList.Place best = null;
        int bestEnd = -1;
        List<PlaceList.Place> candidates = new ArrayList<PlaceList.Place>(PlaceList.pois());
        candidates.addAll(PlaceList.areas());
        for (PlaceList.Place p : candidates) {
            int at = name.lastIndexOf(p.name);
            if (at < 0 || !p.isIn(query.city)) {
                continue;
            }
            int end = at + p.name.length();
            if (end > bestEnd || (end == bestEnd && p.name.length() > best.name.length())) {
                best = p;
                bestEnd = end;
            }
        }
        List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();
        if (best != null) {
            addresses.add(new GeocodeAddress(best.city + best.district + best.address + best.name, best.point));
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        final OnGeocodeSearchListener l = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGeocodeSearched(result, 1000);
                }
            }
        });
    }

    /**
     * The query's latLonType is ignored: distances are taken between the points as given, while
     * AMap treats GPS and AMap coordinates differently.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeQuery q = query;
        List<PlaceList.Place> near = new ArrayList<PlaceList.Place>();
        for (PlaceList.Place p : PlaceList.pois()) {
            if (PlaceList.distance(q.point, p.point) <= q.radius) {
                near.add(p);
            }
        }
        Collections.sort(near, new Comparator<PlaceList.Place>() {
            @Override
            public int compare(PlaceList.Place a, PlaceList.Place b) {
                return Double.compare(PlaceList.distance(q.point, a.point), PlaceList.distance(q.point, b.point));
            }
        });
        List<PoiItem> pois = new ArrayList<PoiItem>();
        for (PlaceList.Place p : near) {
            pois.add(new PoiItem(p.id, p.point, p.name, p.address));
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(pois));
        final OnGeocodeSearchListener l = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }
}
