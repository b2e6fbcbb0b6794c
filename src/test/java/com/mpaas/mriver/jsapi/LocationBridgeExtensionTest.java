/*
 * Tests LocationBridgeExtension through BridgeTestSupport against Robolectric's shadow
 * LocationManager: getCurrentLocation from a last known fix or from a fix delivered while a
 * request waits, reverse geocoding supplied by a LocationProxy set on RVProxy, cancelling waiting
 * requests when the extension is unregistered, permission and provider errors, and the
 * openLocation and beehiveGetPOI screens. setUp registers a fresh extension; tearDown unregisters
 * it and clears the proxy and the mr_use_system_location config, since both are held in static
 * registries and would otherwise carry into the next test.
 */
package com.mpaas.mriver.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.ariver.kernel.api.extension.registry.ExtensionRegistry;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.InMemoryConfigService;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.fastjson.JSONObject;
import com.mpaas.mriver.jsapi.location.LocationClient;
import com.mpaas.mriver.jsapi.location.LocationProxy;
import com.mpaas.mriver.jsapi.location.MapLocation;
import com.mpaas.mriver.jsapi.location.LocationBridgeExtension;
import com.mpaas.mriver.jsapi.location.view.H5ChooseLocationActivity;
import com.mpaas.mriver.jsapi.map.H5MapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationBridgeExtensionTest {

    private Application app;
    private Activity activity;
    private BridgeTestSupport container;
    private LocationBridgeExtension extension;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new BridgeTestSupport(app, activity);
        extension = new LocationBridgeExtension();
        ExtensionRegistry.register(extension);
    }

    @After
    public void tearDown() {
        ExtensionRegistry.unregister(extension);
        RVProxy.set(LocationProxy.class, null);
        config().setConfig("mr_use_system_location", null);
    }

    /**
     * Assumes the registered RVConfigService is an InMemoryConfigService; the cast throws
     * otherwise.
     */
    private static InMemoryConfigService config() {
        return (InMemoryConfigService) RVProxy.get(RVConfigService.class);
    }

    private void grantLocation() {
        // Grants both location permissions on the application; without them the call answers error
        // 4, as withoutPermissionTheBridgeRefusesTheCall shows.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Enables GPS and stores a last known GPS fix at the given position with accuracy 12 and the
     * current time, so a call can be answered without waiting for an update.
     */
    private void deviceAt(double lat, double lon) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void getCurrentLocationAnswersTheDevicePosition() {
        grantLocation();
        deviceAt(30.2741, 120.1551);
        JSONObject params = new JSONObject();
        // With requestType 0 the answer is expected to hold coordinates and accuracy only, so city
        // stays absent.
        params.put("requestType", 0);
        JSONObject result = container.call("getCurrentLocation", params).await();
        assertNotNull(result);
        assertEquals(30.2741, result.getDoubleValue("latitude"), 1e-6);
        assertEquals(120.1551, result.getDoubleValue("longitude"), 1e-6);
        assertEquals(12.0, result.getDoubleValue("accuracy"), 1e-6);
        assertNull(result.get("city"));
    }

    @Test
    public void requestTypeTwoAddsRegionAndStreetFromTheHostsGeocoding() {
        grantLocation();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With mr_use_system_location set to YES the lookup goes to the system LocationManager,
        // whose pending GPS requests these tests feed or count.
        config().setConfig("mr_use_system_location", "YES");
        // The proxy gives no location client and fills the MapLocation with fixed place data in
        // geoLocation, returning true to report success.
        RVProxy.set(LocationProxy.class, new LocationProxy() {
            @Override
            public LocationClient createLocationClient() {
                return null;
            }

            @Override
            public boolean geoLocation(MapLocation location) {
                location.setCountry("中国");
                location.setCountryCode("156");
                location.setProvince("浙江省");
                location.setCity("杭州市");
                location.setAdCode("330106");
                location.setDistrict("西湖区");
                location.setStreet("文三路");
                location.setStreetNumber("90号");
                return true;
            }
        });
        JSONObject params = new JSONObject();
        params.put("requestType", 2);
        params.put("isHighAccuracy", true);
        // The call is made before the fix is simulated, so the answer can only come from the fix
        // delivered to the waiting request; await then runs the looper until it arrives.
        BridgeTestSupport.Answers answers = container.call("getCurrentLocation", params);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).simulateLocation(fix);
        JSONObject result = answers.await();
        assertNotNull(result);
        assertEquals(30.2741, result.getDoubleValue("latitude"), 1e-6);
        assertEquals("杭州市", result.getString("city"));
        assertEquals("330106", result.getString("districtAdcode"));
        // The proxy never sets a city adcode; the answer is expected to give 330100 for district
        // 330106.
        assertEquals("330100", result.getString("cityAdcode"));
        // Street and number come nested in a streetNumber object rather than at the top level.
        assertEquals("文三路", result.getJSONObject("streetNumber").getString("street"));
        assertEquals("90号", result.getJSONObject("streetNumber").getString("number"));
    }

    @Test
    public void aMalformedAdcodeGivesNoCityAdcode() {
        grantLocation();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        config().setConfig("mr_use_system_location", "YES");
        RVProxy.set(LocationProxy.class, new LocationProxy() {
            @Override
            public LocationClient createLocationClient() {
                return null;
            }

            @Override
            public boolean geoLocation(MapLocation location) {
                // A four-digit adcode, where the district code in the previous test had six.
                location.setAdCode("3301");
                return true;
            }
        });
        JSONObject params = new JSONObject();
        params.put("requestType", 1);
        params.put("isHighAccuracy", true);
        BridgeTestSupport.Answers answers = container.call("getCurrentLocation", params);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.0);
        fix.setLongitude(120.0);
        Shadows.shadowOf(manager).simulateLocation(fix);
        JSONObject result = answers.await();
        assertEquals("3301", result.getString("districtAdcode"));
        // The key is present with a null value, while streetNumber stays null because the proxy
        // sets no street.
        assertTrue(result.containsKey("cityAdcode"));
        assertNull(result.get("cityAdcode"));
        assertNull(result.get("streetNumber"));
    }

    @Test
    public void closingTheExtensionStopsEveryWaitingLookup() {
        grantLocation();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        config().setConfig("mr_use_system_location", "YES");
        JSONObject params = new JSONObject();
        params.put("isHighAccuracy", true);
        container.call("getCurrentLocation", params);
        // Neither call gets a fix, so both stay waiting and each adds its own GPS request, giving
        // 2.
        container.call("getCurrentLocation", params);
        assertEquals(2, Shadows.shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        // Unregistering the extension is expected to remove every waiting request from the
        // LocationManager.
        ExtensionRegistry.unregister(extension);
        assertTrue(Shadows.shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void withoutPermissionTheBridgeRefusesTheCall() {
        // A fix exists but no permission is granted, so the answer is error 4 rather than a
        // position.
        deviceAt(30.0, 120.0);
        JSONObject result = container.call("getCurrentLocation", new JSONObject()).await();
        assertEquals(4, result.getIntValue("error"));
    }

    @Test
    public void withLocationOffTheExtensionAnswersError13() {
        grantLocation();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both the GPS and the network provider disabled, the answer is error 13.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        JSONObject result = container.call("getCurrentLocation", new JSONObject()).await();
        assertEquals(13, result.getIntValue("error"));
    }

    @Test
    public void openLocationOpensTheMapScreen() {
        JSONObject params = new JSONObject();
        params.put("latitude", 30.2741);
        params.put("longitude", 120.1551);
        params.put("name", "西湖");
        params.put("address", "杭州市西湖区");
        JSONObject result = container.call("openLocation", params).await();
        assertEquals(Boolean.TRUE, result.getBoolean("success"));
        // The map screen may be started through the page's activity or through the application
        // context, so both shadows are checked.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            started = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(H5MapActivity.class.getName(), started.getComponent().getClassName());
        // Building H5MapActivity from the started intent shows that the name sent in params
        // reaches it as the title.
        H5MapActivity map = Robolectric.buildActivity(H5MapActivity.class, started).setup().get();
        assertEquals("西湖", map.getTitle().toString());
    }

    @Test
    public void openLocationWithoutANameIsAnError() {
        JSONObject params = new JSONObject();
        params.put("latitude", 30.2741);
        params.put("longitude", 120.1551);
        JSONObject result = container.call("openLocation", params).await();
        // Latitude and longitude alone are not enough; without name the answer is error 2.
        assertEquals(2, result.getIntValue("error"));
    }

    @Test
    public void choosingNoPlaceAnswersCancelled() {
        BridgeTestSupport.Answers answers = container.call("beehiveGetPOI", new JSONObject());
        // As with openLocation, the chooser may be started from the activity or the application.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            started = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(H5ChooseLocationActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getStringExtra("serviceId"));
        H5ChooseLocationActivity chooser = Robolectric.buildActivity(H5ChooseLocationActivity.class, started)
                .setup().get();
        // Finishing the chooser without picking a place, then idling the main looper, lets the
        // result reach the waiting call.
        chooser.finish();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        JSONObject result = answers.await();
        assertEquals(11, result.getIntValue("error"));
        // Exactly one answer, error 11, comes for the cancelled choice.
        assertTrue(answers.results.size() == 1);
    }
}
