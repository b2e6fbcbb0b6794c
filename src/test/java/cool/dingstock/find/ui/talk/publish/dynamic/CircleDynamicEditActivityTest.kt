package cool.dingstock.find.ui.talk.publish.dynamic

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.widget.dialog.LinkAddDialog
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean
import cool.dingstock.appbase.widget.recyclerview.adapter.BaseRVAdapter
import cool.dingstock.find.FindTestSupport
import cool.dingstock.find.R
import cool.dingstock.find.ui.party.PartyDetailsActivity
import cool.dingstock.find.ui.talk.publish.goods.SelectGoodsDialogFragment
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.post.dialog.vote.CircleVoteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Writing a post with a topic or for a party, and what the server then lists with them. */
@RunWith(RobolectricTestRunner::class)
class CircleDynamicEditActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
        FindTestSupport.signIn()
    }

    /** The test's screens close once their answers are in, so none reaches a later test. */
    @After
    fun tearDown() = FindTestSupport.close()

    private fun contents(path: String, list: String): List<String> =
        FindTestSupport.get(path).getAsJsonObject("res").getAsJsonArray(list)
            .map { it.asJsonObject.get("content").asString }

    /** Types into the editor as a user does: the box and the publish word have room on the screen. */
    private fun write(screen: CircleDynamicEditActivity, text: String) {
        val edit = screen.findViewById<EditText>(R.id.circle_activity_dynamic_edit_edit)
        FindTestSupport.layout(FindTestSupport.contentOf(screen))
        assertTrue("editor ${edit.width}x${edit.height}", edit.isShown && edit.width > 0 && edit.height > 0)
        edit.setText(text)
        assertTrue(screen.tvPublish.isEnabled)
        assertTrue("publish ${screen.tvPublish.width}x${screen.tvPublish.height}", screen.tvPublish.width > 0 && screen.tvPublish.height > 0)
        FindTestSupport.assertTextsApart(FindTestSupport.contentOf(screen))
    }

    @Test
    fun aPostWithARecommendedTopicIsListedUnderThatTopic() {
        val screen = FindTestSupport.open("/circle/edit?IS_SHOW_DEAL=false") as CircleDynamicEditActivity
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "今日穿搭") }
        FindTestSupport.clickText(FindTestSupport.contentOf(screen), "今日穿搭")
        write(screen, "周末穿了熊猫 Dunk")
        FindTestSupport.clickText(FindTestSupport.contentOf(screen), screen.tvPublish.text.toString())
        FindTestSupport.waitUntil {
            contents("/xserver/community/talk/detail?id=t1", "list").contains("周末穿了熊猫 Dunk")
        }
    }

    @Test
    fun joiningAPartyPostsIntoIt() {
        val party = FindTestSupport.open("/community/partyDetails?id=act1") as PartyDetailsActivity
        FindTestSupport.waitUntil { FindTestSupport.shows(party, "夏日穿搭大赛") }
        party.viewBinding.joinLayer.performClick()
        val screen = FindTestSupport.startedFrom(party) as CircleDynamicEditActivity
        // The editor names the party it posts into.
        assertTrue(FindTestSupport.shows(screen, "夏日穿搭大赛"))
        write(screen, "我的夏日穿搭")
        screen.tvPublish.performClick()
        FindTestSupport.waitUntil {
            contents("/xserver/community/activity/detail?id=act1", "list").contains("我的夏日穿搭")
        }
    }

    /** A finger on 投票 opens the vote editor; its two options come back on the post as it is listed. */
    @Test
    fun aPostWithAVoteIsListedWithItsOptions() {
        val screen = FindTestSupport.open("/circle/edit?IS_SHOW_DEAL=false") as CircleDynamicEditActivity
        val editor = screen.supportFragmentManager.fragments.filterIsInstance<CircleDynamicEditFragment>().single()
        FindTestSupport.fingerTap(screen.findViewById(R.id.layout_dynamic_vote))
        val dialog = editor.childFragmentManager.findFragmentByTag(CircleVoteDialog.TAG) as CircleVoteDialog?
        assertNotNull("投票 opens no vote editor", dialog)
        val options = dialog!!.requireView().findViewById<RecyclerView>(cool.dingstock.post.R.id.rv_vote_list)
        listOf("AJ1 熊猫", "AJ1 芝加哥").forEachIndexed { i, text ->
            options.getChildAt(i).findViewById<EditText>(cool.dingstock.post.R.id.edit_vote).setText(text)
        }
        FindTestSupport.fingerTap(dialog.requireView().findViewById(cool.dingstock.post.R.id.tv_publish_vote))
        // The editor's vote card lists the options (its rows are made as it is laid out).
        write(screen, "哪双更好看")
        assertTrue(FindTestSupport.shows(screen, "AJ1 芝加哥"))
        screen.tvPublish.performClick()
        FindTestSupport.waitUntil {
            FindTestSupport.get("/xserver/community/post/latest").getAsJsonObject("res").getAsJsonArray("posts")
                .map { it.asJsonObject }.any { it.get("content").asString == "哪双更好看" && it.has("votes") }
        }
        val post = FindTestSupport.get("/xserver/community/post/latest").getAsJsonObject("res").getAsJsonArray("posts")
            .map { it.asJsonObject }.first { it.get("content").asString == "哪双更好看" }
        assertEquals(listOf("AJ1 熊猫", "AJ1 芝加哥"), post.getAsJsonArray("votes").map { it.asJsonObject.get("content").asString })
    }

    /** Adds the link as a user does: 链接, the link typed into the dialog, 添加; the editor's page. */
    private fun addLink(screen: CircleDynamicEditActivity, link: String): CircleDynamicEditFragment {
        val editor = screen.supportFragmentManager.fragments.filterIsInstance<CircleDynamicEditFragment>().single()
        FindTestSupport.fingerTap(screen.findViewById(R.id.layout_dynamic_link))
        val dialog = (editor.childFragmentManager.findFragmentByTag("LinkAddDialog") as LinkAddDialog).dialog as AlertDialog
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText(link)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return editor
    }

    /** A link added and then taken off by its card's delete mark is not published with the post. */
    @Test
    fun aLinkRemovedFromItsCardIsNotPublished() {
        val screen = FindTestSupport.open("/circle/edit?IS_SHOW_DEAL=false") as CircleDynamicEditActivity
        addLink(screen, "https://www.example.com/a")
        FindTestSupport.awaitShows(screen, "www.example.com")
        screen.findViewById<View>(R.id.circle_item_dynamic_edit_link_del).performClick()
        write(screen, "不带链接的动态")
        screen.tvPublish.performClick()
        fun posted() = FindTestSupport.get("/xserver/community/post/latest").getAsJsonObject("res").getAsJsonArray("posts")
            .map { it.asJsonObject }.firstOrNull { it.get("content").asString == "不带链接的动态" }
        FindTestSupport.waitUntil { posted() != null }
        assertFalse(posted().toString(), posted()!!.has("webpageLink"))
    }

    /** A link taken off while it is still being looked up stays off once the lookup answers. */
    @Test
    fun aLinkRemovedWhileItIsResolvedStaysOff() {
        val screen = FindTestSupport.open("/circle/edit?IS_SHOW_DEAL=false") as CircleDynamicEditActivity
        val editor = addLink(screen, "https://www.example.com/b")
        screen.findViewById<View>(R.id.circle_item_dynamic_edit_link_del).performClick()
        FindTestSupport.settle()
        assertFalse(screen.findViewById<View>(R.id.link_layer).isShown)
        assertEquals(null, editor.viewModel.linkBean.value)
    }

    /**
     * The 交易 page: fresh, it can't publish; the goods found by the sheet's search and picked there, 球鞋 (全新无瑕
     * needs no photo), each size at its price and words publish a trade post that 球鞋交易 then lists. [priceEachAsTapped]:
     * each size's price is typed into its row right after the size is tapped, before the next size.
     */
    private fun publishTrade(words: String, vararg prices: Pair<String, String>, priceEachAsTapped: Boolean = false): Activity {
        config.ConfigManager.getInstance().refresh() // the page's types, conditions and sizes, as the app loads them at its start
        FindTestSupport.waitUntil { config.ConfigManager.getInstance().getConfig().dealConfig?.typeList?.isNotEmpty() == true }
        val screen = FindTestSupport.open("/circle/edit?isDeal=true") as CircleDynamicEditActivity
        FindTestSupport.awaitShows(screen, "选择商品")
        val page = screen.supportFragmentManager.fragments.filterIsInstance<TransactionEditFragment>().single()
        assertFalse("a fresh 交易 page can publish", screen.tvPublish.isEnabled)
        FindTestSupport.fingerTap(page.requireView().findViewById(R.id.select_goods))
        val sheet = (page.childFragmentManager.findFragmentByTag("SelectGoodsDialog") as SelectGoodsDialogFragment).requireView()
        sheet.findViewById<EditText>(R.id.search_et).setText("Chicago")
        // the rows the sheet's list shows (laid out as its window is) that name the good
        val goods = sheet.findViewById<RecyclerView>(R.id.goods_rv)
        fun found() = (0 until goods.childCount).map { goods.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.goods_title_tv)?.text?.contains("Chicago") == true }
        FindTestSupport.waitUntil { FindTestSupport.layout(sheet.rootView); found().size == 1 }
        FindTestSupport.fingerTap(found().single())
        FindTestSupport.awaitShows(page.requireView(), "555088-101")
        FindTestSupport.clickText(page.requireView(), "球鞋")
        val rows = page.requireView().findViewById<RecyclerView>(R.id.sku_price_rv)
        if (priceEachAsTapped) prices.forEachIndexed { i, it ->
            FindTestSupport.clickText(page.requireView(), it.first)
            FindTestSupport.layout(page.requireView())
            rows.getChildAt(i).findViewById<EditText>(R.id.item_edit_price_v1).setText(it.second)
        } else {
            prices.forEach { FindTestSupport.clickText(page.requireView(), it.first) }
            FindTestSupport.layout(page.requireView())
            prices.forEachIndexed { i, it -> rows.getChildAt(i).findViewById<EditText>(R.id.item_edit_price_v1).setText(it.second) }
        }
        page.requireView().findViewById<EditText>(R.id.goods_content_et).setText(words)
        assertTrue("a complete trade post can't publish", screen.tvPublish.isEnabled)
        screen.tvPublish.performClick()
        FindTestSupport.waitUntil { screen.isFinishing }
        val topic = FindTestSupport.open("/community/talk?topic_id=t3")
        FindTestSupport.awaitShows(topic, words)
        return topic
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aCompleteTradePostIsListedByTheTradingTopic() {
        publishTrade("AJ1 芝加哥 38 码出", "38" to "1299")
    }

    /** A post of two sizes, 40 at 999 and 41 at 1099, is listed with each size at its price. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aTwoSizeTradePostIsListedWithBothSizes() {
        val topic = publishTrade("AJ1 芝加哥 40 41 码出", "40" to "999", "41" to "1099")
        var row: View = FindTestSupport.viewWithText(FindTestSupport.contentOf(topic), "AJ1 芝加哥 40 41 码出")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        val shown = FindTestSupport.texts(row)
        for ((size, price) in listOf("40" to "999", "41" to "1099")) {
            assertTrue("$size at ¥$price not shown: $shown", shown.any { it.contains(size) && it.contains("¥$price") })
        }
    }

    /** 40 priced before 41 is tapped keeps its price: the post lists 40 at 999 and 41 at 1099. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aSizePricedBeforeTheNextSizeIsTappedKeepsItsPrice() {
        val topic = publishTrade("AJ1 芝加哥 40 41 码各自标价", "40" to "999", "41" to "1099", priceEachAsTapped = true)
        var row: View = FindTestSupport.viewWithText(FindTestSupport.contentOf(topic), "AJ1 芝加哥 40 41 码各自标价")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        val shown = FindTestSupport.texts(row)
        for ((size, price) in listOf("40" to "999", "41" to "1099")) {
            assertTrue("$size at ¥$price not shown: $shown", shown.any { it.contains(size) && it.contains("¥$price") })
        }
    }

    /** The goods sheet opened while the server can't be reached: it shows its error (and reload). */
    private fun goodsSheetAfterAFailedLoad(): View {
        val fm = FindTestSupport.host().supportFragmentManager
        FindTestSupport.whileServerDown {
            SelectGoodsDialogFragment.show(fm) {}
            FindTestSupport.waitUntil {
                fm.findFragmentByTag("SelectGoodsDialog")?.view?.findViewById<View>(cool.dingstock.appbase.R.id.reload_tv)?.isShown == true
            }
        }
        return fm.findFragmentByTag("SelectGoodsDialog")!!.requireView()
    }

    @Test
    fun theGoodsSheetUncoversTheGoodsARetryLoads() {
        val sheet = goodsSheetAfterAFailedLoad()
        sheet.findViewById<View>(cool.dingstock.appbase.R.id.reload_tv).performClick()
        FindTestSupport.waitUntil { FindTestSupport.layout(sheet.rootView); FindTestSupport.shows(sheet, "Dunk Low Panda") }
        assertFalse(sheet.findViewById<View>(cool.dingstock.appbase.R.id.status_layout_loading_layer).isShown)
    }

    @Test
    fun theGoodsSheetUncoversTheGoodsASearchFindsAfterAFailedLoad() {
        val sheet = goodsSheetAfterAFailedLoad()
        sheet.findViewById<EditText>(R.id.search_et).setText("Dunk")
        FindTestSupport.waitUntil { FindTestSupport.layout(sheet.rootView); FindTestSupport.shows(sheet, "Dunk Low Panda") }
        assertFalse(sheet.findViewById<View>(cool.dingstock.appbase.R.id.status_layout_error_layer).isShown)
    }

    /** What the photo grid shows, cell by cell: a photo's file name, or "add" for the add tile. */
    private fun grid(screen: CircleDynamicEditActivity): List<String> {
        FindTestSupport.layout(FindTestSupport.contentOf(screen))
        val grid = screen.findViewById<RecyclerView>(R.id.circle_activity_dynamic_edit_rv)
        // a removed cell has faded out
        grid.itemAnimator?.endAnimations()
        val adapter = grid.adapter as BaseRVAdapter<*>
        return (0 until grid.childCount).map { grid.getChildAt(it) }.sortedBy { grid.getChildAdapterPosition(it) }.map {
            if (it.findViewById<android.view.View>(R.id.add_iv) != null) "add"
            else (adapter.getItem(grid.getChildAdapterPosition(it))!!.data as PhotoBean).path
        }
    }

    /** Picked photos are followed by the add tile; deleting one of two leaves the other and the tile. */
    @Test
    fun pickedPhotosAreFollowedByTheAddTile() {
        val screen = FindTestSupport.open("/circle/edit?IS_SHOW_DEAL=false") as CircleDynamicEditActivity
        val editor = screen.supportFragmentManager.fragments.filterIsInstance<CircleDynamicEditFragment>().single()
        fun picked(vararg names: String) = ArrayList(names.map { ImageItem().apply { path = it; displayName = it } })
        editor.notifyImageItemsCallBack(picked("a.png"))
        assertEquals(listOf("a.png", "add"), grid(screen))
        editor.notifyImageItemsCallBack(picked("a.png", "b.png"))
        assertEquals(listOf("a.png", "b.png", "add"), grid(screen))
        val grid = screen.findViewById<RecyclerView>(R.id.circle_activity_dynamic_edit_rv)
        grid.getChildAt(0).findViewById<android.view.View>(R.id.circle_item_dynamic_edit_photo_del_iv).performClick()
        assertEquals(listOf("b.png", "add"), grid(screen))
    }
}
