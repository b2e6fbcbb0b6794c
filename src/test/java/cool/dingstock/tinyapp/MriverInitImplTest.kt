/*
 * Builds the mini-app container's init parameters and runs the init callback of the one component
 * parameter, as the container does when ready. It then checks that package signature verification
 * is still on.
 */
package cool.dingstock.tinyapp

import androidx.test.core.app.ApplicationProvider
import com.mpaas.mriver.api.init.MriverInitParam
import com.mpaas.mriver.api.resource.MriverResource
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mini-app container's start-up parameters as the app hands them over. */
@RunWith(RobolectricTestRunner::class)
class MriverInitImplTest {

    @Test
    fun theReadyContainerStillChecksTheSignatureOfThePackagesItLoads() {
        // single() throws unless exactly one component parameter is given.
        val param = MriverInitImpl().initParam(ApplicationProvider.getApplicationContext())
            .componentInitParams.single() as MriverInitParam

        param.mriverInitCallback.onInit()

        assertTrue(MriverResource.isVerifyEnabled())
    }
}
