/*
 * Opens the avatar preview and pendant pages through their routes on a signed-in test server, and
 * it also drives ModifyPendantViewModel directly. The preview of another user hides the self panel
 * and links to the pendant page. On the pendant page, picking an item and tapping the wear button
 * must change the server's record before the button text flips.
 */
package cool.dingstock.mine.ui.avater

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import cool.dingstock.appbase.mvvm.status.LoadingDialogStatus
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another user's avatar preview, and wearing a pendant on the pendant page, through their routes. */
@RunWith(RobolectricTestRunner::class)
class AvatarPreviewActivityTest : SignedInMineTest() {

    @Test
    fun anotherUsersAvatarOffersThePendantPage() {
        val screen = MineTestSupport.open("https://app.shop.example/avatar/pre?userId=u1001")
        assertTrue(screen is AvatarPreviewActivity)
        MineTestSupport.awaitShows(screen, "球鞋收藏家")
        // layout_pannel_self is gone because u1001 is not the signed-in user.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layout_pannel_self).visibility)
        screen.findViewById<View>(R.id.tv_setup_avatar_other).performClick()
        assertTrue(MineTestSupport.startedFrom(screen) is ModifyPendantActivity)
    }

    @Test
    fun wearsTheChosenPendant() {
        val screen = MineTestSupport.open("https://app.shop.example/mine/modifyPendant")
        assertTrue(screen is ModifyPendantActivity)
        MineTestSupport.awaitShows(screen, "新人挂件")
        // Forces a layout, so the tab strip and the pager's list have children to find.
        MineTestSupport.layout(MineTestSupport.contentOf(screen))
        // the tab's title has a colour one can see
        assertTrue(android.graphics.Color.alpha(MineTestSupport.viewWithText(screen.findViewById(R.id.category_tab), "全部挂件")!!.currentTextColor) > 0)
        val page = screen.findViewById<ViewPager>(R.id.pendant_vp)
        val rv = page.findViewById<RecyclerView>(R.id.pendant_rv)
        // Position 1 is picked; the check below expects its id, pd2, on the server.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val button = screen.findViewById<TextView>(R.id.wear_btn)
        assertEquals("佩戴", button.text.toString())
        button.performClick()
        MineTestSupport.waitUntil {
            MineTestSupport.get("/xserver/user/avatar/list").getAsJsonObject("res").getAsJsonObject("user")
                .get("avatarPendantId")?.takeIf { !it.isJsonNull }?.asString == "pd2"
        }
        MineTestSupport.waitUntil { button.text.toString() == "取消佩戴" }
    }

    @Test
    fun loadedPendantsEndTheLoadingStateWithoutALoadingDialog() {
        // The view model is built without any screen, so only its LiveData are checked.
        val vm = ModifyPendantViewModel()
        vm.getPendantHome()
        MineTestSupport.waitUntil { vm.homeState.value != null }
        assertTrue(vm.viewStatus.value is ViewStatus.Success)
        // A finished load must not leave the loading dialog showing.
        assertTrue(vm.loadingDialogStatus.value !is LoadingDialogStatus.Show)
    }
}
