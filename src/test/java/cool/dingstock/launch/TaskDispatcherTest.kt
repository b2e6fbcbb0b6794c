/*
 * Checks that TaskDispatcher.init keeps the application context even after an earlier init(null),
 * and that Utils.isMainProcess treats the Robolectric process as the main one.
 */
package cool.dingstock.launch

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import cool.dingstock.launch.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {

    @Test
    fun initKeepsTheContextAndFindsTheMainProcess() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The null call comes first to show that a later non-null init still takes effect.
        TaskDispatcher.init(null)
        TaskDispatcher.init(app)
        assertEquals(app, TaskDispatcher.getAppContext())
        assertTrue(Utils.isMainProcess(app))
    }
}
