/*
 * Two independent asynchronous paths meet in showRoute. getMapAsync delivers the GoogleMap to
 * onMapReady, while GoogleDirectionPresenterImpl answers the direction request through drawPath,
 * which decodes the first route's overview polyline into routePoints. showRoute draws only once
 * both the map and a non-empty point list exist, so whichever path arrives second does the
 * drawing. A failure at any step, from missing permission to a non-OK status, goes to onFailure
 * instead.
 */
package com.fentalin.madancollection.view.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.map.MapModel;
import com.fentalin.madancollection.model.storelist.StoreListDataItem;
import com.fentalin.madancollection.presenter.GoogleDirectionPresenterImpl;
import com.fentalin.madancollection.utils.Utility;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.GoogleDirectionView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

// One store (argument "store", a StoreListDataItem): its address and a map with the route to it from the
// device's last known location.
public class StoreMapFragment extends BaseFragment implements GoogleDirectionView, OnMapReadyCallback, OnBackPressedListener {

    StoreListDataItem store;
    TextView distanceText;
    GoogleMap googleMap;
    List<LatLng> routePoints = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_map, container, false);
        // The caller must set the arguments, as StoreListFragment.onClickStore does; without them
        // getArguments() is null and this line throws NullPointerException.
        store = (StoreListDataItem) getArguments().getSerializable("store");
        ((ToolbarTitleChangeListener) getActivity()).setToolbarTitle(store.getTitle());
        ((TextView) view.findViewById(R.id.storeAddress)).setText(store.getAddress());
        distanceText = view.findViewById(R.id.distanceText);
        setHasOptionsMenu(true);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The map is added as a child fragment in the R.id.map container, so it lives and dies
        // with this fragment; getMapAsync calls onMapReady on the main thread.
        getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(this);
        getDirection();
        return view;
    }

    private void getDirection() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            onFailure("Allow location access to see the route to the store");
            return;
        }
        Location location = Utility.getLastKnownLocation(getActivity());
        if (location == null) {
            onFailure("Your location is not known yet");
            return;
        }
        new GoogleDirectionPresenterImpl(getActivity(), this).getDirection(location.getLatitude() + "," + location.getLongitude(),
                store.getLat() + "," + store.getLongt());
    }

    @Override
    public void drawPath(MapModel mapModel) {
        // A status other than "OK", or an empty route list, ends here with the status in the
        // message; after this only the first route and its first leg are used.
        if (!"OK".equals(mapModel.getStatus()) || mapModel.getRoutes().isEmpty()) {
            onFailure("No route found: " + mapModel.getStatus());
            return;
        }
        MapModel.Route route = mapModel.getRoutes().get(0);
        routePoints = decodePoly(route.getOverviewPolyline().getPoints());
        distanceText.setText(route.getLegs().get(0).getDistance().getText());
        showRoute();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        showRoute();
    }

    private void showRoute() {
        if (googleMap == null || routePoints.isEmpty()) {
            return;
        }
        googleMap.addPolyline(new PolylineOptions().addAll(routePoints).width(8).color(Color.BLUE));
        // The marker goes on the last decoded point, which is the route's end, rather than on the
        // store's own coordinates; the camera jumps there at zoom 13.
        LatLng storeLatLng = routePoints.get(routePoints.size() - 1);
        googleMap.addMarker(new MarkerOptions().position(storeLatLng).title(store.getTitle()));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storeLatLng, 13));
    }

    // Google's encoded polyline: each coordinate a zig-zag delta in 5-bit chunks, offset by 63
    static List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass reads one point as two values, latitude then longitude. An empty string gives
        // an empty list, and a string cut off mid-value makes charAt throw
        // StringIndexOutOfBoundsException.
        while (index < encoded.length()) {
            int[] value = new int[2];
            for (int i = 0; i < 2; i++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    // Subtracting 63 gives a chunk of up to 6 bits. The low 5 bits are data,
                    // placed at shifts 0, 5, 10 and so on, and a set 0x20 bit means another chunk
                    // follows.
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The low bit marks a negative value. For example, "A" is 65-63=2, which is even,
                // so 2>>1 gives 1; "@" is 1, which is odd, so ~(1>>1) gives -1. Thus "A@" decodes
                // to the point (0.00001, -0.00001).
                value[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // The decoded values are deltas, so lat and lng hold running totals in units of 1e-5
            // degrees.
            lat += value[0];
            lng += value[1];
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_ledger_search).setVisible(false);
    }

    @Override
    public void onBackPressed() {
        // Back returns to the stores tab, not to products as the list screens do.
        MainActivity.getInstance().bottomNavigation.setSelectedItemId(R.id.navigation_stores);
    }
}
