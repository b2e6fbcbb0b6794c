/*
 * Opens the preview with RouteBuilder, passing a DataCollectionEntity as a parcel plus a userId,
 * and then checks the avatar button. The owner, u1000, sees 设置为头像. Tapping it sets the server's
 * nftAvatarId and turns the button into a disabled 已设置为头像. The visitor view for u1001 shows no
 * such button.
 */
package cool.dingstock.mine.ui.nft

import android.widget.TextView
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.RouteBuilder
import router.RouterHost

/** The digital-collection preview (route /nft/pre): its name, and wearing it as the avatar. */
@RunWith(RobolectricTestRunner::class)
class NftPreActivityTest : SignedInMineTest() {

    /**
     * Carries the seed collection's id nft1, which the server check below expects as the new
     * avatar.
     */
    private val nft = DataCollectionEntity(
        id = "nft1", name = "像素球鞋 #001", number = "001/500",
        imageUrl = "http://127.0.0.1/files/seed/nft1.png", imageCycleUrl = "http://127.0.0.1/files/seed/nft1-cycle.png"
    )

    private fun open(userId: String): NftPreActivity {
        val host = MineTestSupport.host()
        // The screen reads the collection from the nftAvatarPre extra and the viewer from userId.
        RouteBuilder(host, RouterHost.BASE_URI + "/nft/pre")
            .putParcelable("nftAvatarPre", nft)
            .putString("userId", userId)
            .start()
        // startedFrom returns the activity that the route started from the host.
        return MineTestSupport.startedFrom(host) as NftPreActivity
    }

    @Test
    fun theOwnerWearsTheCollectionAsAvatar() {
        val screen = open("u1000")
        // Checked at once with no wait, since the text comes from the passed collection.
        assertTrue(MineTestSupport.shows(screen, "像素球鞋 #001 001/500"))
        val button = screen.findViewById<TextView>(R.id.tv_setup_avatar_other)
        assertEquals("设置为头像", button.text.toString())
        button.performClick()
        MineTestSupport.waitUntil {
            MineTestSupport.get("/xserver/community/userdetail?userId=u1000").getAsJsonObject("res")
                .getAsJsonObject("userInfo").get("nftAvatarId")?.asString == "nft1"
        }
        // After the server accepts, the button must show the set state and stay disabled.
        MineTestSupport.waitUntil { button.text.toString() == "已设置为头像" }
        assertFalse(button.isEnabled)
    }

    @Test
    fun aVisitorSeesNoAvatarButton() {
        // A userId other than the signed-in u1000 gives the visitor's view.
        val screen = open("u1001")
        assertTrue(MineTestSupport.shows(screen, "像素球鞋 #001 001/500"))
        assertFalse(MineTestSupport.shows(screen, "设置为头像"))
    }
}
