/*
 * Tests the deals screen of product pr1. One test opens it by link and compares the shown product
 * name with the name in the server's deal search reply. The others publish trade posts through the
 * real edit screen with publishDeal and read them back, either on the product's 全新 and 瑕疵 tabs or
 * from the server's latest posts. Publishing clicks types, conditions and sizes from the deal
 * config, so those tests refresh ConfigManager and wait for a non-empty type list before they sign
 * in. tearDown calls close after every test.
 */
package cool.dingstock.post.ui.post.deal.index

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.find.ui.talk.publish.dynamic.CircleDynamicEditActivity
import cool.dingstock.find.ui.talk.publish.dynamic.TransactionEditFragment
import cool.dingstock.find.ui.talk.publish.goods.SelectGoodsDialogFragment
import cool.dingstock.imagepicker.ImagePickerTest
import cool.dingstock.imagepicker.activity.MultiImagePickerActivity
import cool.dingstock.post.PostTestSupport
import cool.dingstock.post.R
import cool.dingstock.post.ui.post.deal.defects.DealDefectsFragment
import cool.dingstock.post.ui.post.deal.newdeal.DealNewFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A product's deals: the product and its brand-new deal posts; its 全新 and 瑕疵 tabs. */
@RunWith(RobolectricTestRunner::class)
class DealDetailsIndexActivityTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
    }

    @After
    fun tearDown() = PostTestSupport.close()

    @Test
    fun theDealLinkShowsTheProductAndItsDeals() {
        val screen = PostTestSupport.open("/circle/dealDetails?id=pr1")
        assertTrue(screen is DealDetailsIndexActivity)
        // The expected name is taken from the server's reply, not a literal, so the check follows
        // whatever the seed data holds.
        val name = PostTestSupport.get("/xserver/calendar/deal/search/page?productId=pr1")
            .getAsJsonObject("res").getAsJsonObject("product").getAsJsonObject("product").get("name").asString
        PostTestSupport.awaitShows(screen, name)
        PostTestSupport.awaitShows(screen, "¥2899")
        assertTrue(PostTestSupport.shows(screen, "出一双 AJ1 芝加哥"))
    }

    /**
     * Publishes a trade post for the goods Chicago on the 交易 page as CircleDynamicEditActivityTest does:
     * the type (球鞋), the condition, the size (38; none where the type hides its sizes) at the price, a picked
     * picture (any condition but 全新无瑕 needs one) and words; 发布 is then on.
     */
    private fun publishDeal(condition: String, price: String, words: String, type: String = "球鞋", size: String? = "38") {
        // isDeal=true opens the edit screen on its trade page; the single TransactionEditFragment
        // is then taken from its fragments.
        val screen = PostTestSupport.open("/circle/edit?isDeal=true") as CircleDynamicEditActivity
        PostTestSupport.awaitShows(screen, "选择商品")
        val page = screen.supportFragmentManager.fragments.filterIsInstance<TransactionEditFragment>().single()
        PostTestSupport.fingerTap(page.requireView().findViewById(R.id.select_goods))
        // The goods picker sheet is a child fragment of the page and is found by its tag after the
        // tap.
        val sheet = (page.childFragmentManager.findFragmentByTag("SelectGoodsDialog") as SelectGoodsDialogFragment).requireView()
        sheet.findViewById<EditText>(R.id.search_et).setText("Chicago")
        val goods = sheet.findViewById<RecyclerView>(R.id.goods_rv)
        // found() reads only the rows currently laid out as RecyclerView children; unbound rows
        // aren't counted.
        fun found() = (0 until goods.childCount).map { goods.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.goods_title_tv)?.text?.contains("Chicago") == true }
        // Layout is forced on every poll so the search results get bound to child views, and
        // exactly one matching row is needed before it is tapped.
        PostTestSupport.waitUntil { PostTestSupport.layout(sheet.rootView); found().size == 1 }
        PostTestSupport.fingerTap(found().single())
        // Seeing 555088-101 on the page confirms the chosen goods were applied before type,
        // condition and size are clicked.
        PostTestSupport.awaitShows(page.requireView(), "555088-101")
        PostTestSupport.clickText(page.requireView(), type)
        PostTestSupport.clickText(page.requireView(), condition)
        // A null size skips the size click, for types whose sizes are hidden.
        size?.let { PostTestSupport.clickText(page.requireView(), it) }
        PostTestSupport.layout(page.requireView())
        // Any condition except 全新无瑕 needs a picture, so the picker path runs only for those.
        if (condition != "全新无瑕") {
            val app = RuntimeEnvironment.getApplication()
            // Storage permission is granted and a fake media provider is registered under the
            // authority media, so the picker can list an image without a device gallery.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            Robolectric.setupContentProvider(ImagePickerTest.FakeMediaProvider::class.java, "media")
            // A real 60×40 PNG is written to the cache dir, so the provider's single row points at
            // a file that exists.
            val png = File(app.cacheDir, "shoe.png").apply { outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
            // The row holds id 1, the path, the name, the MIME type, width 60 and height 40,
            // matching the written PNG.
            ImagePickerTest.FakeMediaProvider.rows = listOf(arrayOf(1L, png.path, png.name, "image/png", 60, 40))
            // Tapping the first cell of the picture list starts the picker for a result, which
            // Robolectric records instead of launching.
            PostTestSupport.fingerTap(page.requireView().findViewById<RecyclerView>(R.id.picture_rv).getChildAt(0))
            val request = shadowOf(screen).nextStartedActivityForResult
            // The picker is built by hand from the recorded intent, so it gets the extras the edit
            // page sent.
            val picker = Robolectric.buildActivity(MultiImagePickerActivity::class.java, request.intent).setup().get()
            // Waits until the picker has loaded its items from the provider before it selects the
            // first one.
            PostTestSupport.waitUntil { picker.items.isNotEmpty() }
            picker.toggle(picker.items[0])
            picker.complete() // 完成
            // The picker's result code and intent are handed back to the edit screen under the
            // same request intent, as a real return would deliver them.
            shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
        // The price is typed into the first row of the size-price list.
        page.requireView().findViewById<RecyclerView>(R.id.sku_price_rv).getChildAt(0)
            .findViewById<EditText>(R.id.item_edit_price_v1).setText(price)
        page.requireView().findViewById<EditText>(R.id.goods_content_et).setText(words)
        // Publish must be enabled once every required field is filled; the message names the
        // failure if it isn't.
        assertTrue("a complete trade post can't publish", screen.tvPublish.isEnabled)
        screen.tvPublish.performClick()
        // isFinishing is the sign that publishing went through and the edit screen closed itself.
        PostTestSupport.waitUntil { screen.isFinishing }
    }

    /**
     * From the product page's 交易 count: 全新 lists a 全新无瑕 deal written in the app and 瑕疵 a 99新 one
     * (its row shows the price); the tabs' titles show.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aProductsTabsListItsBrandNewAndWornDeals() {
        // The refresh doesn't complete at once; the wait below holds the test until the deal type
        // list has arrived, because publishDeal clicks those types.
        config.ConfigManager.getInstance().refresh() // the 交易 page's types, conditions and sizes
        PostTestSupport.waitUntil { config.ConfigManager.getInstance().getConfig().dealConfig?.typeList?.isNotEmpty() == true }
        PostTestSupport.signIn()
        // The two deals differ in condition, so one should land on each tab, and only the 99新 one
        // needs a picture.
        publishDeal("全新无瑕", "1299", "AJ1 芝加哥 38 码全新出")
        publishDeal("99新", "999", "AJ1 芝加哥 38 码穿过一次")
        val product = PostTestSupport.open("/product/raffle?productId=pr1")
        PostTestSupport.awaitShows(product, "Air Jordan 1 High OG Chicago")
        // Tapping the deal-count area of the product page starts DealDetailsIndexActivity, which
        // the cast below checks.
        PostTestSupport.fingerTap(product.findViewById(R.id.deal_number_layer))
        val screen = PostTestSupport.startedFrom(product) as DealDetailsIndexActivity
        // The fragment list is read once, and both tab fragments must be in it for the single()
        // calls below.
        val fragments = screen.supportFragmentManager.fragments
        PostTestSupport.awaitShows(fragments.filterIsInstance<DealNewFragment>().single().requireView(), "AJ1 芝加哥 38 码全新出")
        val navigator = screen.findViewById<MagicIndicator>(R.id.home_post_tab).navigator as CommonNavigator
        // Title index 1 is the second tab, and tapping it brings up the defects page.
        PostTestSupport.fingerTap(navigator.getPagerTitleView(1) as SimplePagerTitleView)
        PostTestSupport.awaitShows(fragments.filterIsInstance<DealDefectsFragment>().single().requireView(), "¥999")
        // Both titles must be fully opaque, so neither tab's title is faded out.
        for (i in 0..1) assertEquals(255, Color.alpha((navigator.getPagerTitleView(i) as SimplePagerTitleView).currentTextColor))
    }

    /** 潮玩 hides its one size (均码): with 拆盒, a price, words and a photo it publishes at that price. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aToyDealWithAnOpenedBoxPublishes() {
        config.ConfigManager.getInstance().refresh() // the 交易 page's types, conditions and sizes
        PostTestSupport.waitUntil { config.ConfigManager.getInstance().getConfig().dealConfig?.typeList?.isNotEmpty() == true }
        PostTestSupport.signIn()
        // size = null because 潮玩 hides its sizes, and 拆盒 isn't 全新无瑕, so the picture path runs as
        // well.
        publishDeal("拆盒", "199", "拆盒验过未把玩", type = "潮玩", size = null)
        // Reads the server's latest posts and picks the one with these words; single() fails if it
        // is missing or was saved twice.
        val post = PostTestSupport.get("/xserver/community/post/latest").getAsJsonObject("res").getAsJsonArray("posts")
            .map { it.asJsonObject }.single { it.get("content").asString == "拆盒验过未把玩" }
        // The server must hold the type, the condition and one size entry; the hidden size is
        // stored as 均码 at the typed price, so 199 becomes 均码:199.
        assertEquals(listOf("潮玩", "拆盒", "均码:199"), listOf(post.get("goodsType").asString, post.get("goodsQuality").asString,
            post.getAsJsonArray("goodsSizeList").single().asJsonObject.let { it.get("size").asString + ":" + it.get("price").asString }))
    }
}
