/*
 * Shows the avatar picker sheet in a bare host, waits for the user's collections to load and taps
 * the first one. It then checks three effects in order: the server's nftAvatarId, the locally
 * cached current user, and the dialog being dismissed.
 */
package cool.dingstock.mine.ui.avater

import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The avatar picker of one's digital collections (SetupNftAvatarDialog, hosting
 * MineDataCollectionSpaceFragment in avatar mode): it lists the user's collections, and a tap wears
 * one as the avatar and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SetupNftAvatarDialogTest : SignedInMineTest() {

    @Test
    fun tappingACollectionWearsItAndCloses() {
        val host = MineTestSupport.host()
        val dialog = SetupNftAvatarDialog()
        dialog.show(host.supportFragmentManager, SetupNftAvatarDialog.TAG)
        // show() commits asynchronously, so the dialog's view exists only after the main looper
        // has run.
        MineTestSupport.waitUntil { dialog.view != null }
        val root = dialog.requireView()
        MineTestSupport.waitUntil { MineTestSupport.texts(root).contains("像素球鞋 #001 001/500") }
        val rv = root.findViewById<RecyclerView>(R.id.rv)
        // Position 0 holds the seed collection nft1.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        MineTestSupport.waitUntil {
            MineTestSupport.get("/xserver/community/userdetail?userId=u1000").getAsJsonObject("res")
                .getAsJsonObject("userInfo").get("nftAvatarId")?.asString == "nft1"
        }
        // The local account must be updated as well, not only the server.
        MineTestSupport.waitUntil { DcAccountManager.getCurrentUser()?.nftAvatarId == "nft1" }
        // isAdded turns false once the sheet has dismissed itself.
        MineTestSupport.waitUntil { !dialog.isAdded }
        assertEquals("nft1", DcAccountManager.getCurrentUser()?.nftAvatarId)
    }
}
