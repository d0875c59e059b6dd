/*
 * Draws a list of POI results as map markers and moves the camera to show them. addMarkers walks
 * poiItems in order and builds each MarkerOptions from the item's coordinates, title and snippet,
 * with one shared icon. It stores each marker's list index as its object, so a marker can be
 * traced back to its PoiItem. zoomToFit uses the same list: one item gets a fixed close zoom, and
 * several get a camera fitted to their bounds.
 */
package app.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.hi.life.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示poi的overlay
 */
public class PoiMarkerOverlay {
    public AMap aMap;
    public List<PoiItem> poiItems;
    public ArrayList<Marker> markers = new ArrayList<Marker>();

    /**
     * 通过aMap对象和搜索结果初始化PoiOverlay
     */
    public PoiMarkerOverlay(AMap aMap, List<PoiItem> pois) {
        this.aMap = aMap;
        poiItems = pois;
    }

    /**
     * 添加Marker到地图中。
     */
    public void addMarkers() {
        try {
            for (int i = 0; i < poiItems.size(); i++) {
                Marker marker = aMap.addMarker(createMarkerOptions(i));
                // The index links a marker back to its PoiItem; code reading it must use this same
                // poiItems list.
                marker.setObject(i);
                markers.add(marker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 为下标为i的poi生成一个点坐标的MarkerOptions并返回
     *
     * @param i 下标为i的poi
     */
    public final MarkerOptions createMarkerOptions(int i) {
        // Needs a PoiItem at index i whose LatLonPoint is non-null.
        return new MarkerOptions()
                .position(new LatLng(poiItems.get(i).getLatLonPoint()
                        .getLatitude(), poiItems.get(i).getLatLonPoint()
                        .getLongitude()))
                .title(getTitleAt(i))
                .snippet(getSnippetAt(i))
                .icon(getMarkerIcon(i));
    }

    /**
     * 所有的poi都返回同样的标注
     *
     * @param i 下标为i的poi
     */
    public BitmapDescriptor getMarkerIcon(int i) {
        // Creates a new descriptor on each call, one per marker.
        return BitmapDescriptorFactory.fromResource(R.mipmap.map_pos_icon);
    }

    /**
     * 返回下标为index的poi的snippet
     *
     * @param index 下标为index的poi
     */
    public String getSnippetAt(int index) {
        return poiItems.get(index).getSnippet();
    }

    /**
     * 返回下标为index的poi的名称。
     */
    public String getTitleAt(int index) {
        return poiItems.get(index).getTitle();
    }

    /**
     * 移动镜头到当前的视角。
     */
    public void zoomToFit() {
        try {
            // A null or empty list leaves the camera unchanged.
            if (poiItems != null && poiItems.size() > 0) {
                if (aMap == null) {
                    return;
                }
                // A single point has no area to fit, so it is centred at zoom level 18 instead.
                if (poiItems.size() == 1) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiItems.get(0).getLatLonPoint()
                            .getLatitude(), poiItems.get(0).getLatLonPoint()
                            .getLongitude()), 18));
                    return;
                }
                LatLngBounds bounds = computeBounds();
                // The 5 is the padding in pixels kept between the bounds and the map edge.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                        bounds, 5));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取显示范围
     */
    public final LatLngBounds computeBounds() {
        // Includes every POI; zoomToFit reaches it only with at least two items.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < poiItems.size(); i++) {
            builder.include(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(),
                    poiItems.get(i).getLatLonPoint().getLongitude()));
        }
        return builder.build();
    }

    public ArrayList<Marker> getMarkers() {
        // Returns the live list, so the caller's changes show up here too.
        return markers;
    }
}
