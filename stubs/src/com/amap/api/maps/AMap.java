/* Stand-in for AMap's AMap (com.amap.api:3dmap, not usable here: its renderer is native code): the
 * map's state behind a MapView (camera, markers, listeners), drawn by nobody; a tap on the MapView
 * goes to the marker under it or else to the map click listener with the point tapped. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.904989, 116.405285), 10f);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void clear() {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            camera = new CameraPosition(update.target, update.zoom);
            return;
        }
        LatLng sw = update.bounds.southwest;
        LatLng ne = update.bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        float zoom = camera.zoom;
        int width = mapView.getWidth() - 2 * update.padding;
        int height = mapView.getHeight() - 2 * update.padding;
        if (width > 0 && height > 0) {
            // The zoom at which the bounds just fit: the world is 256 * 2^zoom pixels wide.
            double xSpan = (ne.longitude - sw.longitude) / 360;
            double ySpan = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
            double fit = Math.min(log2(width / (256 * Math.max(xSpan, 1e-9))),
                    log2(height / (256 * Math.max(ySpan, 1e-9))));
            zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit));
        }
        camera = new CameraPosition(center, zoom);
    }

    /** The stand-in draws nothing, so the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap at view pixel (x, y): the topmost marker within hitRadius pixels, else the map. */
    void onTap(float x, float y, float hitRadius) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double[] p = toScreen(marker.getPosition());
            if (Math.hypot(p[0] - x, p[1] - y) <= hitRadius) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** Web Mercator projection of the camera onto the view, the camera target at the view's centre. */
    private double[] toScreen(LatLng point) {
        double scale = 256 * Math.pow(2, camera.zoom);
        double dx = (point.longitude - camera.target.longitude) / 360 * scale;
        double dy = (mercatorY(camera.target.latitude) - mercatorY(point.latitude)) / (2 * Math.PI) * scale;
        return new double[]{mapView.getWidth() / 2.0 + dx, mapView.getHeight() / 2.0 + dy};
    }

    private LatLng fromScreen(float x, float y) {
        double scale = 256 * Math.pow(2, camera.zoom);
        double lon = camera.target.longitude + (x - mapView.getWidth() / 2.0) / scale * 360;
        double my = mercatorY(camera.target.latitude) - (y - mapView.getHeight() / 2.0) / scale * 2 * Math.PI;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(my))), lon);
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
