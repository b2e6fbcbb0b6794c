/*
 * Exposes location actions to pages through the bridge. beehiveGetPOI goes through ApiExecutor to
 * the location picker and turns its answer into JSON. getCurrentLocation creates a LocationClient
 * from the factory, configures it from the request, and answers with coordinates plus, depending
 * on requestType, address fields. openLocation validates its parameters and starts the map screen.
 * The only shared state is the set of clients still waiting for a fix, which onFinalized stops.
 */
package com.mpaas.mriver.jsapi.location;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.NativePermissionRequire;
import com.alibaba.ariver.kernel.api.annotation.ParamRequired;
import com.alibaba.ariver.kernel.api.extension.bridge.SimpleBridgeExtension;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mpaas.mriver.jsapi.executor.ApiExecutor;
import com.mpaas.mriver.jsapi.executor.RequestModel;
import com.mpaas.mriver.jsapi.executor.RequestType;
import com.mpaas.mriver.jsapi.executor.ResponseCallback;
import com.mpaas.mriver.jsapi.executor.ResponseModel;
import com.mpaas.mriver.jsapi.map.H5MapActivity;
import com.mpaas.mriver.resource.api.util.MRAppUtil;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LocationBridgeExtension extends SimpleBridgeExtension {

    /**
     * Holds clients between startLocation and their first result; a copy-on-write set tolerates
     * removal while another loop iterates it.
     */
    private final Set<LocationClient> locationClients = new CopyOnWriteArraySet<>();

    /**
     * Derives the city-level code from a six-character district code by keeping the first four
     * characters and appending "00"; for example, "330106" gives "330100". Null or any other
     * length gives null, which is the case for platform fixes, since those never set an adcode.
     */
    private static String toCityAdcode(String adcode) {
        if (adcode == null || adcode.length() != 6) {
            return null;
        }

        return adcode.substring(0, 4) + "00";
    }

    /**
     * The callback runs only for a ChooseLocationResponseModel; any other response leaves the page
     * without an answer.
     */
    @ActionFilter("beehiveGetPOI")
    public void chooseLocation(
            @BindingCallback final BridgeCallback callback,
            @BindingApiContext ApiContext apiContext) {

        // The activity becomes the launch context passed to ChooseLocationProcessor.
        Context context = apiContext.getActivity();
        // The RequestModel carries only the type, which is what ChooseLocationProcessor matches
        // on.
        ApiExecutor.execute(context, new RequestModel(RequestType.CHOOSE_LOCATION), new ResponseCallback() {
            @Override
            public void onResponse(ResponseModel response) {
                if (!(response instanceof ChooseLocationResponseModel)) {
                    return;
                }

                ChooseLocationResponseModel chooseLocationResponse = (ChooseLocationResponseModel) response;

                // Success maps name to title and address to snippet, with the coordinates nested
                // under latLonPoint.
                if (chooseLocationResponse.success) {
                    JSONObject resultData = new JSONObject();
                    resultData.put("poiId", chooseLocationResponse.poiId);
                    resultData.put("title", chooseLocationResponse.name);
                    resultData.put("snippet", chooseLocationResponse.address);
                    resultData.put("provinceName", chooseLocationResponse.provinceName);
                    resultData.put("adName", chooseLocationResponse.adName);
                    resultData.put("cityName", chooseLocationResponse.cityName);

                    JSONObject latlonPoint = new JSONObject();
                    latlonPoint.put("latitude", chooseLocationResponse.latitude);
                    latlonPoint.put("longitude", chooseLocationResponse.longitude);
                    resultData.put("latLonPoint", latlonPoint);

                    callback.sendJSONResponse(resultData);
                } else {
                    // Any unsuccessful pick is reported as error 11 with a fixed message, whatever
                    // the cause.
                    JSONObject resultData = new JSONObject();
                    resultData.put("error", 11);
                    resultData.put("message", "用户取消操作");
                    callback.sendJSONResponse(resultData);
                }
            }
        });
    }

    @ActionFilter("getCurrentLocation")
    @NativePermissionRequire({
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    })
    @ParamRequired
    public void getLocation(@BindingRequest JSONObject request,
                                       @BindingCallback final BridgeCallback callback) {

        // Application context, which AndroidLocationClientImpl also keeps for geocoding.
        final Context appContext = MRAppUtil.getAppContext();
        // Defaults when a field is missing or unreadable: 0 means coordinates only, and high
        // accuracy is off.
        int requestType = 0;
        int highAccuracy = 0;


        if (request != null) {
            try {
                requestType = request.getIntValue("requestType");
                highAccuracy = request.getBooleanValue("isHighAccuracy") ? 1 : 0;
            } catch (Throwable e) {
                RVLogger.d("jsapi:LocationBridgeExtension", "getCurrentLocation,err=" + e);
            }
        }

        // A new client is created per call and stops itself after its first result. Clients
        // still waiting are kept, so onFinalized can stop them.
        final LocationClient client = LocationClientFactory.create(appContext);
        locationClients.add(client);

        // All settings go in before startLocation, since the implementations read these fields
        // when starting.
        client.setRequestType(requestType);
        client.setHighAccuracy(highAccuracy != 0);

        // Copied into a final local so the anonymous listener can capture it.
        final int finalRequestType = requestType;
        client.setLocationChangeListener(new LocationClient.OnLocationChangeListener() {
            @Override public void onLocationChange(MapLocation location) {
                // Stopped and dropped from the set first, so onFinalized never stops a client that
                // has already answered.
                client.stopLocation();
                locationClients.remove(client);
                // Zero is success; any other code, such as 13 for no provider or 1 for a null fix,
                // becomes error 13 with a fixed message.
                if (location.getErrorCode() == 0) {
                    JSONObject result = new JSONObject();
                    result.put("longitude", location.getLongitude());
                    result.put("latitude", location.getLatitude());
                    result.put("accuracy", location.getAccuracy());

                    // Fields accumulate by level; for example, requestType 2 returns coordinates,
                    // accuracy, the address fields and streetNumber.
                    if (finalRequestType > 0) {
                        result.put("country", location.getCountry());
                        result.put("countryCode", location.getCountryCode());
                        result.put("province", location.getProvince());
                        result.put("city", location.getCity());
                        // cityAdcode is derived from the district adcode by toCityAdcode.
                        result.put("cityAdcode", toCityAdcode(location.getAdCode()));
                        result.put("district", location.getDistrict());
                        result.put("districtAdcode", location.getAdCode());
                    }

                    if (finalRequestType > 1) {
                        JSONObject streetNumber = new JSONObject();
                        streetNumber.put("street", location.getStreet());
                        streetNumber.put("number", location.getStreetNumber());
                        result.put("streetNumber", streetNumber);
                    }

                    if (finalRequestType > 2) {
                        //PoiSearch
                        PoiSearch.Query query = new PoiSearch.Query("", "", location.getCityCode());
                        query.setPageSize(10);
                        PoiSearch poiSearch = new PoiSearch(appContext, query);
                        poiSearch.setBound(new PoiSearch.SearchBound(
                                new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000));
                        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                            @Override
                            public void onPoiSearched(PoiResult poiResult, int i) {

                            }

                            @Override
                            public void onPoiItemSearched(PoiItem poiItem, int i) {

                            }
                        });
                        poiSearch.searchPOIAsyn();
                    }

                    if (finalRequestType > 2) {
                        return;
                    }

                    callback.sendJSONResponse(result);
                } else {
                    JSONObject error = new JSONObject();
                    error.put("error", 13);
                    error.put("errorMessage", "定位失败，请稍后再试。");
                    callback.sendJSONResponse(error);
                }
            }
        });
        // Started last, because the platform client may report a missing provider synchronously
        // and would find no listener if it were set afterwards.
        client.startLocation();
    }

    /**
     * Stops every client still waiting when the extension is torn down.
     */
    @Override public void onFinalized() {
        for (LocationClient client : locationClients) {
            client.stopLocation();
        }
        // Cleared so the extension holds no stopped clients.
        locationClients.clear();
    }

    /**
     * Both coordinates, the address and the name are required, otherwise the result is error 2;
     * any exception during launch also yields error 2, with a different message.
     */
    @ActionFilter
    @AutoCallback
    @ParamRequired
    public BridgeResponse openLocation(@BindingParam(value = "address") String address,
                                @BindingParam(value = "name") String name,
                                @BindingParam(value = "latitude") double lat,
                                @BindingParam(value = "longitude") double lon,
                                @BindingParam(value = "scale") double scale,
                                @BindingParam(value = "hidden") String hidden,
                                @BindingNode(Page.class) Page page,
                                @BindingRequest JSONObject params) {
        try {
            // Checked on the raw request because the bound double parameters are primitives and
            // cannot show that a value was absent.
            Object latObject = params.get("latitude");
            Object lonObject = params.get("longitude");
            if (latObject == null || lonObject == null
                    || TextUtils.isEmpty(address) || TextUtils.isEmpty(name)) {
                RVLogger.d("jsapi:LocationBridgeExtension", "latObject=" + latObject + ",lonObject=" + lonObject
                        + ",address=" + address + ",name=" + name);
                return BridgeResponse.newError(2,
                        "缺少必要参数(经纬度，位置名称和位置描述)");
            }

            // Built with the application context; the launch context chosen below decides whether
            // a new-task flag is needed.
            Intent intent = new Intent(MRAppUtil.getAppContext(), H5MapActivity.class);
            intent.putExtra("latitude", lat);
            intent.putExtra("longitude", lon);
            intent.putExtra("name", name);
            intent.putExtra("address", address);
            intent.putExtra("hidden", hidden);

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext();
            // Same launch order as ChooseLocationProcessor: top micro application, then top
            // activity, then the application context.
            if (microApplicationContext.getTopApplication() != null) {
                microApplicationContext.startActivity(microApplicationContext.getTopApplication(),
                        intent);
            } else {
                Context context = null;
                if (microApplicationContext.getTopActivity() != null) {
                    context = microApplicationContext.getTopActivity().get();
                }
                if (context == null) {
                    context = LauncherApplicationAgent.getInstance().getApplicationContext();
                    // starting from a non-activity context needs a new task
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (context != null) {
                    context.startActivity(intent);
                }
            }

            // Success is returned whichever branch ran, including when no context was found.
            return BridgeResponse.SUCCESS;
        } catch (Exception e) {
            RVLogger.e("jsapi:LocationBridgeExtension", "openLocation exception.", e);
        }

        return BridgeResponse.newError(2, "系统异常");
    }
}
