/*
 * Lets the user pick a detailed address on an AMap map and returns it as an Address under
 * "object". init() geocodes the city and district from the intent to center the camera. POIs then
 * come from a keyword search on the name SearchLocationActivity returns, or from a reverse geocode
 * of a tapped map point; both fill poiItems, the adapter and a PoiMarkerOverlay. Marker taps and
 * list taps both reach onMarkerClick, which highlights the marker, syncs the list selection and
 * copies the marker into selectedAddress. The MapView is forwarded onCreate, onResume, onPause and
 * onDestroy.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hi.life.R;
import com.hi.life.base.activity.ListRecyclerActivity;
import com.hi.life.model.bean.Address;

import app.base.presenter.BasePresenter;
import app.map.LocationHelper;
import app.map.PoiMarkerOverlay;
import app.adapter3.PoiResultAdapter;
import app.util3.ToastUtil;
import app.util2.ToastUtils;

import java.util.List;

public class SelectAddressActivity
        extends
            ListRecyclerActivity<PoiItem, BasePresenter>
        implements
            PoiSearch.OnPoiSearchListener,
            GeocodeSearch.OnGeocodeSearchListener,
            AMap.OnMapClickListener,
            AMap.OnMarkerClickListener {

    @BindView(R.id.map_view)
    public MapView map_view;
    @BindView(R.id.search_txt)
    public TextView search_txt;

    public AMap aMap;
    public LocationHelper geocoder;

    /**
     * The currently highlighted marker, kept so its icon can be restored when a different marker
     * is chosen.
     */
    public Marker selectedMarker;

    public String city;

    public PoiResultAdapter poiAdapter;
    public PoiMarkerOverlay markerOverlay;

    /**
     * POIs from the latest search or reverse geocode; onMarkerClick treats each marker's object as
     * its index into this list and into the adapter.
     */
    public List<PoiItem> poiItems;

    /**
     * Starts empty: detail stays null until a marker is chosen, and until then the confirm action
     * is refused.
     */
    public Address selectedAddress = new Address();

    @Override
    public void init() {
        super.init();

        setTitleText(R.string.select_detail_address);
        setRightText(R.string.confirm);

        geocoder = new LocationHelper();

        aMap = map_view.getMap();
        city = getIntent().getStringExtra("city");
        String district = getIntent().getStringExtra("district");

        // The geocode reply only moves the camera (see onGeocodeSearched); no POIs are loaded
        // until the user searches or taps the map.
        geocoder.geocodeAddress(context, city, district, this);

        poiAdapter = new PoiResultAdapter(context);
        setAdapter(poiAdapter);
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();

        // Confirm is blocked until onMarkerClick has filled in detail.
        if (selectedAddress.detail == null) {
            ToastUtil.showToast("");
            return;
        }

        setResult(RESULT_OK, new Intent().putExtra("object", selectedAddress));
        finish();
    }

    /**
     * Shows a loading indicator that onRegeocodeSearched dismisses when the reverse geocode
     * replies; a null position returns before the indicator is shown.
     */
    public final void geocodeLatLng(LatLng pos) {
        if (pos == null) {
            return;
        }

        ToastUtils.showLoading(context, R.string.loading);
        LatLonPoint point = LocationHelper.toLatLonPoint(pos);
        geocoder.regeocodePoint(context, point, this);
    }

    /**
     * Rebuilds the overlay from poiItems, clearing the map first so markers from an earlier search
     * do not remain. With no POIs, only the list is hidden and the map and markerOverlay are left
     * unchanged.
     */
    public final void showMarkers(boolean zoomToFit) {
        if (poiItems != null && poiItems.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            aMap.clear();

            markerOverlay = new PoiMarkerOverlay(aMap, poiItems);
            markerOverlay.addMarkers();

            // Keyword searches pass true to frame every result; reverse geocodes pass false so the
            // camera stays where the user tapped.
            if (zoomToFit) {
                markerOverlay.zoomToFit();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(final int position) {
        super.onItemClick(position);

        // Relies on the overlay holding one marker per list row in the same order, so the row
        // position indexes the marker list directly.
        Marker marker = markerOverlay.getMarkers().get(position);
        onMarkerClick(marker);

        // After selecting, the camera jumps to the marker at zoom level 18.
        aMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 18)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the SearchLocationActivity launch in onClick; the returned name is
        // searched for POIs within the current city.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");

            geocoder.searchPois(context, name, city, this);
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.search_txt:
                startActivityForResult(new Intent(context, SearchLocationActivity.class)
                        .putExtra("name", city), 1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_select_address);
        // map_view is used only after setContentView, so the MapView lifecycle begins here with
        // the saved state.
        map_view.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map_view.onDestroy();

        geocoder.destroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == 1000) {
            // Only the first geocode match is used, animating the camera to zoom 13 over it; any
            // other code or an empty list leaves the camera untouched.
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);

                aMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                LocationHelper.toLatLng(address.getLatLonPoint()),
                                13
                        )
                );
            }
        }
    }

    @Override
    public void onMapClick(LatLng pos) {
        geocodeLatLng(pos);

        // A map tap clears the list selection, because the tapped point's POIs will replace the
        // list.
        poiAdapter.setSelectedPosition(-1);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The tapped marker gets the large icon first; the previous selection is reset to the
        // normal icon further down unless it is this same marker.
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_pos_icon_l));

        int position = (int) marker.getObject();
        recyclerView.setVisibility(View.VISIBLE);
        getRecyclerView().scrollToPosition(position);

        poiAdapter.setSelectedPosition(position);

		// The detail text is the snippet followed directly by the title, with nothing between
		// them.
		selectedAddress.detail = marker.getSnippet() + marker.getTitle();
        selectedAddress.latitude = marker.getPosition().latitude;
        selectedAddress.longitude = marker.getPosition().longitude;

        marker.showInfoWindow();

        if (selectedMarker != null && selectedMarker != marker) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_pos_icon));
        }

        selectedMarker = marker;
        // Returning false lets AMap also run its default marker-click handling.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null) {
                poiItems = result.getPois();
                poiAdapter.setItems(result.getPois());

                showMarkers(true);
            } else {
                ToastUtil.showToast("");
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The loading indicator from geocodeLatLng is dismissed for every reply, whatever the
        // code.
        ToastUtils.dismissLoading();

        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null) {
                // Reverse geocode POIs replace any keyword results. A code other than 1000 is
                // ignored silently, while a 1000 reply without an address shows a toast.
                poiItems = result.getRegeocodeAddress().getPois();

                poiAdapter.setItems(poiItems);

                showMarkers(false);
            } else {
                ToastUtil.showToast("\u6ca1\u6709\u627e\u5230\u68c0\u7d22\u7ed3\u679c");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        map_view.onResume();
    }

    @Override
    public void onPostInit() {
        super.onPostInit();

        // Listeners are attached in onPostInit, after init() has obtained aMap.
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }
}
