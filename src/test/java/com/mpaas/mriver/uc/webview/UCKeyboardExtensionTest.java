/*
 * Tests UCKeyboardExtension through BridgeTestSupport: the keyboard JS APIs answer success, and
 * its back-press handling declines on a page that has no UC web view. setUp registers a fresh
 * extension and tearDown unregisters it, so it does not answer calls in later tests.
 */
package com.mpaas.mriver.uc.webview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.ariver.app.api.point.page.BackPressedPoint;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.extension.registry.ExtensionRegistry;
import com.alibaba.fastjson.JSONObject;
import com.mpaas.mriver.jsapi.BridgeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UCKeyboardExtensionTest {

    private BridgeTestSupport container;
    private UCKeyboardExtension extension;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new BridgeTestSupport(app, activity);
        extension = new UCKeyboardExtension();
        ExtensionRegistry.register(extension);
    }

    @After
    public void tearDown() {
        ExtensionRegistry.unregister(extension);
    }

    @Test
    public void keyboardCallsAnswerSuccess() {
        JSONObject params = new JSONObject();
        params.put("type", "number");
        // The same params, holding only type number, go to all three keyboard actions; each is
        // expected to answer success true.
        assertEquals(Boolean.TRUE, container.call("setKeyboardType", params).await().getBoolean("success"));
        assertEquals(Boolean.TRUE, container.call("hideAllKeyboard", params).await().getBoolean("success"));
        assertEquals(Boolean.TRUE, container.call("setInputTextChanged", params).await().getBoolean("success"));
    }

    @Test
    public void backOnAPageWithoutAUcWebViewIsNotTaken() {
        // ExtensionPoint builds a BackPressedPoint for the test's page node, and calling it
        // reaches the extensions registered for that node.
        BackPressedPoint point = ExtensionPoint.as(BackPressedPoint.class).node(container.page).create();
        // FALSE means the extension does not consume the back press on this page.
        assertEquals(Boolean.FALSE, point.handleBackPressed(container.page));
    }
}
