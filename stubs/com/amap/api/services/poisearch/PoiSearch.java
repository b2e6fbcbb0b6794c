/*
 * Stand-in for the AMap (Gaode) search SDK: the place search. There is no AMap place service here;
 * the search asks the platform Geocoder, on a background thread, for up to a page of addresses:
 * around the bound's centre when a bound is set, else by the query's keyword (in its city). The
 * result goes to the listener on the main thread with RESULT_OK, or RESULT_FAILED and no result
 * when the Geocoder has no backend or fails.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PoiSearch {

    public static final int RESULT_OK = 1000;
    public static final int RESULT_FAILED = 1900;

    private static final ExecutorService SEARCHES = Executors.newSingleThreadExecutor();

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Context context;
    private final Query query;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final SearchBound searchBound = bound;
        SEARCHES.execute(() -> {
            PoiResult result = null;
            int code = RESULT_FAILED;
            try {
                List<Address> found = search(searchBound);
                if (found != null) {
                    result = new PoiResult(query, toItems(found));
                    code = RESULT_OK;
                }
            } catch (Exception ignored) {
                // no geocoder backend or the lookup failed: reported as RESULT_FAILED
            }
            final PoiResult answer = result;
            final int answerCode = code;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(answer, answerCode);
                }
            });
        });
    }

    private List<Address> search(SearchBound searchBound) throws Exception {
        if (!Geocoder.isPresent()) {
            return null;
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        // With a bound, the keyword, category and radius play no part and the Geocoder gives
        // addresses at the centre point, unlike AMap, whose bound search looks for places matching
        // the query within the radius.
        if (searchBound != null && searchBound.getCenter() != null) {
            return geocoder.getFromLocation(searchBound.getCenter().getLatitude(),
                    searchBound.getCenter().getLongitude(), query.getPageSize());
        }
        // The category is unused here too, and the city only joins the looked-up text, unlike
        // AMap, which takes the city as its own search argument.
        String name = TextUtils.isEmpty(query.getCity()) ? query.getQueryString()
                : query.getQueryString() + " " + query.getCity();
        if (TextUtils.isEmpty(name.trim())) {
            return new ArrayList<>();
        }
        return geocoder.getFromLocationName(name.trim(), query.getPageSize());
    }

    private static List<PoiItem> toItems(List<Address> addresses) {
        List<PoiItem> items = new ArrayList<>();
        for (Address address : addresses) {
            LatLonPoint point = address.hasLatitude() && address.hasLongitude()
                    ? new LatLonPoint(address.getLatitude(), address.getLongitude()) : null;
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            String title = !TextUtils.isEmpty(address.getFeatureName()) ? address.getFeatureName() : line;
            // The id is the coordinates to six decimals, or the title when there are none, unlike
            // AMap, where it is the place's AMap POI id.
            String id = point == null ? String.valueOf(title)
                    : String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
            PoiItem item = new PoiItem(id, point, title, line);
            item.setProvinceName(address.getAdminArea());
            item.setCityName(address.getLocality());
            item.setAdName(address.getSubLocality());
            items.add(item);
        }
        return items;
    }
}
