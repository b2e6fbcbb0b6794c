/*
 * Builds a status line above a place list in code, starts a location request, and on a fix with
 * error code 0 runs an asynchronous nearby-place search that fills the list. Tapping a row turns
 * that place into a ChooseLocationResponseModel keyed by the serviceId extra, while leaving in any
 * other way sends success false. The answered flag, shared by choose, finish and onDestroy, lets
 * only the first of them reach ChooseLocationProcessor.
 */
package com.mpaas.mriver.jsapi.location.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mpaas.mriver.jsapi.location.ChooseLocationProcessor;
import com.mpaas.mriver.jsapi.location.ChooseLocationResponseModel;
import com.mpaas.mriver.jsapi.location.LocationClient;
import com.mpaas.mriver.jsapi.location.LocationClientFactory;
import com.mpaas.mriver.jsapi.location.MapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose a place near the current location for beehiveGetPOI. It locates once, lists
 * the places a search finds within 1000 m, and answers the request named by the "serviceId" extra
 * through ChooseLocationProcessor: the tapped place, or success false when the user leaves without
 * choosing. The request is answered once.
 */
public class H5ChooseLocationActivity extends Activity {

    /**
     * Kept in the same order as the adapter's rows, so the position of a tapped row indexes the
     * matching PoiItem here.
     */
    private final List<PoiItem> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView statusView;
    private LocationClient locationClient;
    private String serviceId;
    /**
     * Set by answer on the first response; later responses are dropped.
     */
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceId = getIntent().getStringExtra("serviceId");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(this);
        // 16 dp converted to pixels; at density 3.0 this gives 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        statusView.setPadding(padding, padding, padding, padding);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(places.get(position));
            }
        });
        root.addView(statusView);
        // Height 0 with weight 1 gives the list all the height left below the status line.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        statusView.setText("定位中…");
        locationClient = LocationClientFactory.create(this);
        locationClient.setRequestType(1);
        locationClient.setHighAccuracy(true);
        // The listener is set before startLocation so that the first fix already reaches
        // onLocated.
        locationClient.setLocationChangeListener(new LocationClient.OnLocationChangeListener() {
            @Override
            public void onLocationChange(MapLocation location) {
                onLocated(location);
            }
        });
        locationClient.startLocation();
    }

    private void onLocated(MapLocation location) {
        // A fix can arrive after the user has left, and this stops a search from starting for a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        // On a failed fix only the status changes; the user can still leave, which answers success
        // false.
        if (location.getErrorCode() != 0) {
            statusView.setText("定位失败，请稍后再试。");
            return;
        }
        statusView.setText("搜索附近地点…");
        // An empty keyword and type, limited to the fix's city code and a 1000 m circle around it,
        // with up to 20 places per page.
        PoiSearch.Query query = new PoiSearch.Query("", "", location.getCityCode());
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                showPlaces(poiResult);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void showPlaces(PoiResult result) {
        if (isFinishing()) {
            return;
        }
        // Both are cleared together to keep their indexes aligned; a null result leaves the list
        // empty and shows the nothing-found status.
        places.clear();
        adapter.clear();
        if (result != null) {
            for (PoiItem item : result.getPois()) {
                places.add(item);
                // A row shows only the title when there is no snippet, and otherwise the title and
                // the snippet on two lines.
                adapter.add(item.getSnippet() == null ? String.valueOf(item.getTitle())
                        : item.getTitle() + "\n" + item.getSnippet());
            }
        }
        statusView.setText(places.isEmpty() ? "附近没有找到地点" : "选择地点");
    }

    private void choose(PoiItem item) {
        ChooseLocationResponseModel response = new ChooseLocationResponseModel(serviceId);
        response.success = true;
        response.poiId = item.getPoiId();
        response.name = item.getTitle();
        response.address = item.getSnippet();
        response.provinceName = item.getProvinceName();
        response.adName = item.getAdName();
        response.cityName = item.getCityName();
        // Without a point, latitude and longitude stay 0.
        if (item.getLatLonPoint() != null) {
            response.latitude = item.getLatLonPoint().getLatitude();
            response.longitude = item.getLatLonPoint().getLongitude();
        }
        // The answer goes before finish, so finish finds answered true and sends no success false.
        answer(response);
        finish();
    }

    private void answer(ChooseLocationResponseModel response) {
        if (answered) {
            return;
        }
        answered = true;
        ChooseLocationProcessor.getInstance().handleResponse(response);
    }

    @Override
    public void finish() {
        // Covers the back key and every other way the screen is closed without a choice.
        if (!answered) {
            ChooseLocationResponseModel response = new ChooseLocationResponseModel(serviceId);
            response.success = false;
            answer(response);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops further fixes from reaching onLocated once the screen is gone.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        // Catches destruction that did not go through finish, so the request still gets its
        // answer.
        if (!answered) {
            ChooseLocationResponseModel response = new ChooseLocationResponseModel(serviceId);
            response.success = false;
            answer(response);
        }
        super.onDestroy();
    }
}
