package cool.dingstock.mine

import cool.dingstock.post.PartTestSupport
import org.junit.Before
import org.junit.BeforeClass

/**
 * What the mine-account tests share: the post tests' helpers (the JVM's one server stand-in, reset to
 * its seed data before each test; the app's API objects keep the base URL they were built with, so it
 * is set before the app builds any; signing in as a seed account, waiting for network replies and
 * reading what a screen shows), except that open() takes whole links only, as given.
 */
object MineTestSupport : PartTestSupport(linksAsGiven = true) {

    const val MOBILE = cool.dingstock.post.PostTestSupport.MOBILE
    const val CAPTCHA = cool.dingstock.post.PostTestSupport.CAPTCHA
}

/**
 * A mine test class on the server stand-in: it is started before the class's first test, so before
 * the app builds any API object.
 */
abstract class MineServerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            MineTestSupport.server
        }
    }
}

/** A [MineServerTest] whose tests each start on the seed data, signed in as the seed account. */
abstract class SignedInMineTest : MineServerTest() {

    @Before
    fun freshServerSignedIn() {
        MineTestSupport.freshServer()
        MineTestSupport.signIn()
    }
}
