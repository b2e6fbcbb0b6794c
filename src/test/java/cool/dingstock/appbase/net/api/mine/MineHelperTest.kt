/*
 * Calls MineHelper.updateRelationship with false for a seeded followed user against a fresh test
 * server, then waits for the success callback. It checks that IMHelper's followed set no longer
 * holds the id and that its user cache maps the id to 0. setUp resets the server and signs in
 * before each test, and tearDown closes the test support after it.
 */
package cool.dingstock.appbase.net.api.mine

import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.post.PostTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The messaging state that a follow or unfollow the server took leaves behind. */
@RunWith(RobolectricTestRunner::class)
class MineHelperTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
        PostTestSupport.signIn()
    }

    @After
    fun tearDown() = PostTestSupport.close()

    @Test
    fun anUnfollowRecordsTheUserAsNotFollowed() {
        // the seed account u1000 follows u1001
        var done = false
        MineHelper.getInstance().updateRelationship(false, "u1001", object : ParseCallback<Int> {
            override fun onSucceed(data: Int?) { done = true }
            override fun onFailed(errorCode: String?, errorMsg: String?) {}
        })
        // The callback arrives asynchronously. onFailed never sets done, so a failed request never
        // gets past this wait to the assertions.
        PostTestSupport.waitUntil { done }
        assertFalse(IMHelper.followedIds.contains("u1001"))
        assertEquals(0, IMHelper.userCache()["u1001"])
    }
}
