/*
 * Checks the map screen for picking a detailed address: opened with a city and a district, it
 * centres the camera, hands keyword search to SearchLocationActivity, lists found places in
 * poiAdapter with a marker each on markerOverlay, and returns the chosen Address when rightText is
 * tapped. Map gestures are sent as raw touch events on map_view. Each step ends with idle() from
 * AddressActivityTest before the asserts read the views.
 */
package com.hi.life.user;

import static com.hi.life.user.AddressActivityTest.idle;
import static com.hi.life.user.AddressActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.hi.life.AppToast;
import com.hi.life.model.bean.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 21: the detailed address on the map, and place search, on the AMap stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    /**
     * Both extras must be in the intent before setup, since the starting camera position is
     * asserted right after this returns (39.917544, 116.418757 for the first test's district).
     */
    private SelectAddressActivity open(String city, String district) {
        SelectAddressActivity map = Robolectric.buildActivity(SelectAddressActivity.class, new Intent()
                .putExtra("city", city).putExtra("district", district)).setup().get();
        idle();
        return map;
    }

    /** Types the keyword on the search screen the map opens, taps the first tip and hands its result back. */
    private int search(SelectAddressActivity map, String keyword) {
        // The search screen is built from the exact intent the map started, and its result is
        // later handed back with receiveResult under that same intent so the map can match it to
        // its request.
        map.search_txt.performClick();
        Intent intent = shadowOf(map).getNextStartedActivity();
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, intent).setup().get();
        search.searchEdit.setText(keyword);
        idle();
        // Counted after idle() so the typed keyword has taken effect; with no tips nothing is
        // handed back and the map stays as it was.
        int tips = search.getAdapter().getItemCount();
        if (tips > 0) {
            row(search.getRecyclerView(), 0).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
            shadowOf(map).receiveResult(intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
            idle();
        }
        return tips;
    }

    /**
     * DOWN and UP share one point and one timestamp, so the map sees a tap, not a drag; x and y
     * are in the view's own pixels.
     */
    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void searchesAPlaceInTheDistrictAndConfirmsIt() {
        SelectAddressActivity map = open("北京市", "北京市东城区");
        assertEquals("确定", map.rightText.getText().toString());
        assertEquals(View.VISIBLE, map.rightText.getVisibility());
        LatLng centre = map.aMap.getCameraPosition().target;
        assertEquals(39.917544, centre.latitude, 1e-6);
        assertEquals(116.418757, centre.longitude, 1e-6);

        // One tip in this district for this keyword; once it is handed back, the map lists one
        // place and draws one marker.
        assertEquals(1, search(map, "王府井"));
        assertEquals(1, map.poiAdapter.getItemCount());
        assertEquals(1, map.markerOverlay.getMarkers().size());
        row(map.getRecyclerView(), 0).performClick();
        // Picking the row and then tapping confirm finishes the screen with the Address under the
        // extra "object".
        map.rightText.performClick();
        assertTrue(map.isFinishing());
        Address picked = shadowOf(map).getResultIntent().getParcelableExtra("object");
        assertEquals("王府井大街255号王府井百货大楼", picked.detail);
        assertEquals(39.914336, picked.latitude, 1e-6);
        assertEquals(116.410858, picked.longitude, 1e-6);
    }

    @Test
    public void tappingAMarkerPicksItAndTappingBesideItListsNearbyPlaces() {
        SelectAddressActivity map = open("北京市", "北京市朝阳区");
        assertEquals(2, search(map, "国贸"));
        assertEquals(1, map.markerOverlay.getMarkers().size());
        View mapView = map.map_view;
        // Pixel centre of the map view, where the camera target is drawn.
        float x = mapView.getWidth() / 2f;
        float y = mapView.getHeight() / 2f;
        // The camera is on the one place found, so its marker is under the centre.
        tap(mapView, x, y);
        assertEquals(0, map.poiAdapter.getSelectedPosition());
        assertEquals("建国门外大街1号国贸大厦", map.selectedAddress.detail);
        // Beside the marker: the map reverse-geocodes the point and lists the places near it.
        tap(mapView, x + 100, y);
        // Beside the marker none of the listed places is selected (-1), and each of the two places
        // gets its own marker.
        assertEquals(2, map.poiAdapter.getItemCount());
        assertEquals(-1, map.poiAdapter.getSelectedPosition());
        assertEquals(2, map.markerOverlay.getMarkers().size());
    }

    @Test
    public void anUnknownOrEmptyPlaceLeavesNothingToConfirm() {
        SelectAddressActivity map = open("深圳市", "深圳市南山区");
        LatLng start = map.aMap.getCameraPosition().target;
        // The place list knows nothing in Shenzhen: the camera stays, and a tip search finds nothing there.
        assertEquals(39.904989, start.latitude, 1e-6);
        assertEquals(0, search(map, "王府井"));
        // Confirm with nothing picked: the test expects no toast text and the screen to stay open.
        map.rightText.performClick();
        assertEquals("", AppToast.text());
        assertFalse(map.isFinishing());

        SelectAddressActivity beijing = open("北京市", "北京市东城区");
        // A tap far from any place: nothing nearby, so the list hides.
        tap(beijing.map_view, 2, 2);
        assertEquals(0, beijing.poiAdapter.getItemCount());
        assertEquals(View.GONE, beijing.getRecyclerView().getVisibility());
    }
}
