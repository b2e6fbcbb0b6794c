/*
 * Checks that ISecUtil gives a non-null socket factory for a default ModuleConfig once init has
 * run with the application context.
 */
package com.mpaas.isec.api;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ISecUtilTest {

    @Test
    public void aModuleConfigGivesASocketFactoryOnceInitialised() throws Exception {
        // init runs first, since the factory is only expected after initialisation.
        ISecUtil.init(ApplicationProvider.getApplicationContext());
        assertNotNull(ISecUtil.createSocketFactory(new ModuleConfig()));
    }
}
