/*
 * Looks the share service up through the router by its key and shares a link with Copy as the only
 * platform. It then reads the system clipboard to check that the link landed there, and checks the
 * names two platforms show on the share sheet.
 */
package cool.mobile.account.share

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.IShareServer
import cool.dalrora.appbase.share.ShareParams
import cool.dalrora.appbase.share.SharePlatform
import cool.dalrora.appbase.share.ShareType
import cool.dingstock.mine.MineTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The share service the app reaches by key: a share with one platform goes straight to it. */
@RunWith(RobolectricTestRunner::class)
class ShareServiceImplTest {

    @Test
    fun aCopyShareOfALinkPutsTheLinkOnTheClipboard() {
        // The key must match the one the service is registered under, and assertNotNull stops the
        // case at once if nothing is found.
        val server = Router.getService(IShareServer::class.java, "share_service_key")
        assertNotNull(server)
        val type = ShareType.Link
        type.params = ShareParams().apply {
            title = "球鞋"
            link = "https://app.shop.example/community/post?id=p1"
            // Copy is the only platform listed, which is the case this test covers.
            platforms = listOf(SharePlatform.Copy)
        }
        val host = MineTestSupport.host()
        server!!.share(host, type)
        val clipboard = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is read, and it must be the link, not the title.
        assertEquals("https://app.shop.example/community/post?id=p1", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun platformNamesForTheSheet() {
        // These are the labels the sheet shows for copying a link and for sharing to moments.
        assertEquals("复制链接", SharePlatform.Copy.shareName)
        assertEquals("朋友圈", SharePlatform.WeChatMoments.shareName)
    }
}
