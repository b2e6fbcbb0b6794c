package cool.dingstock.mobile

import cool.dingstock.post.PostTestSupport
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as the tests run it (Robolectric takes "Test" + the manifest's application class). After each
 * test, while its environment still stands, the answers that its screens still await come in and run
 * ([PostTestSupport.settle]): an answer posted later would run in the next test's set-up, before its
 * application exists, and fail that test.
 */
class TestMobileApplication : MobileApplication(), TestLifecycleApplication {

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        // only where a test has started the server stand-in (it names itself the app's server); a screen
        // that keeps asking is not waited on for long
        if (System.getProperty("dc.server.url") != null) runCatching { PostTestSupport.settle(5_000) }
    }
}
