/*
 * Drives the sneaker series page against a reset server, opening it by link and waiting until the
 * view model holds details before acting. seriesComments and ratingCount read server state back,
 * so a comment or rating counts only once the server has stored it. Tests cover layout sizes in
 * dp, the rating dialog with its goods picker, sign-in gating, and the load-more state across a
 * refresh. Tests that do not sign in run signed out, which sends the comment button to the login
 * screen.
 */
package cool.dingstock.shoes.ui.series.details

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.willy.ratingbar.ScaleRatingBar
import cool.dingstock.find.FindTestSupport
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.shoes.R
import cool.dingstock.shoes.ui.dialog.AuthDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sneaker series: its sneakers, rating and comments; rating it and commenting on it. */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailsActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    /**
     * Returns only after details arrive, so callers can use the bindings and the adapter without
     * racing the first load.
     */
    private fun open(seriesId: String): SeriesDetailsActivity {
        val screen = FindTestSupport.open("/shoes/seriesDetails?seriesId=$seriesId") as SeriesDetailsActivity
        FindTestSupport.waitUntil { screen.viewModel.details != null }
        return screen
    }

    /**
     * Lists the content of every comment on the first page the server returns for the series.
     */
    private fun seriesComments(seriesId: String): List<String> =
        FindTestSupport.get("/xserver/calendar/shoes/series/comment/page?seriesId=$seriesId")
            .getAsJsonObject("res").getAsJsonArray("data").map { it.asJsonObject.get("content").asString }

    /**
     * Reads scoreInfo.count, the number of ratings the server has counted for the series.
     */
    private fun ratingCount(seriesId: String): Int =
        FindTestSupport.get("/xserver/calendar/shoes/series/detail?seriesId=$seriesId")
            .getAsJsonObject("res").getAsJsonObject("scoreInfo").get("count").asInt

    @Test
    fun theSeriesLinkShowsTheSeriesAndItsNewestSneaker() {
        val screen = open("s1")
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Dunk Low Panda") }
        val texts = FindTestSupport.texts(FindTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.any { it.contains("Dunk Low") })
        // s1's comment from the seed data is among the three shown.
        assertTrue(texts.toString(), texts.any { it.contains("Dunk 系列性价比很高") })
        FindTestSupport.assertTextsApart(FindTestSupport.contentOf(screen))
        // 全部鞋款 thumbnails lie side by side at a size that shows them; 查看更多鞋款's month sits left of its sneakers
        val density = screen.resources.displayMetrics.density
        val thumb = screen.findViewById<View>(R.id.image_rv).findViewById<View>(R.id.iv)
        // Height must be at least 40dp, which is 80px at density 2. The cell's parent must be
        // under a third of the window width, so three or more fit in a row; a 1080px window allows
        // at most 359px.
        assertTrue("thumb ${thumb.width}x${thumb.height}", thumb.height >= 40 * density && (thumb.parent as View).width < screen.window.decorView.width / 3)
        val month = screen.findViewById<View>(R.id.tv_month)
        val logo = screen.findViewById<View>(R.id.iv_logo)
        val m = IntArray(2).also { month.getLocationInWindow(it) }
        val l = IntArray(2).also { logo.getLocationInWindow(it) }
        // In window coordinates, the logo's left edge must be at or past the month's right edge: a
        // month at x 32 with width 100 puts the logo at 132 or beyond. The logo must also be at
        // least 48dp tall.
        assertTrue("month ${m[0]}+${month.width} logo ${l[0]} ${logo.height}", l[0] >= m[0] + month.width && logo.height >= 48 * density)
    }

    @Test
    fun aTapOnACommentOpensTheSeriesTalk() {
        val screen = open("s1")
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Dunk 系列性价比很高") }
        // Tapping the comment text must open the comment screen with the series id in its link's
        // id parameter.
        FindTestSupport.clickText(FindTestSupport.contentOf(screen), "Dunk 系列性价比很高")
        val talk = FindTestSupport.startedFrom(screen)
        assertEquals("ShoesCommentActivity", talk.javaClass.simpleName)
        assertEquals("s1", android.net.Uri.parse(talk.intent.dataString).getQueryParameter("id"))
    }

    @Test
    fun theLoadingBoxClosesWhenTheSeriesArrives() {
        val screen = open("s1")
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Dunk Low Panda") }
        // The loading box is a global TipWindow, and it must be closed once the first sneaker name
        // is drawn.
        assertTrue(!com.kongzue.dialog.util.TipWindow.isShowing())
    }

    @Test
    fun iHaveOpensTheRatingDialogWithItsAddPhotoTile() {
        FindTestSupport.signIn()
        val screen = open("s1")
        screen.viewBinding.bottomInput.iHaveButton.performClick()
        // The dialog is added asynchronously; waiting until it has a view means requireView below
        // cannot throw.
        FindTestSupport.waitUntil { screen.supportFragmentManager.fragments.any { it is cool.dingstock.shoes.ui.dialog.AuthDialogFragment && it.view != null } }
        val dialog = screen.supportFragmentManager.fragments.first { it is cool.dingstock.shoes.ui.dialog.AuthDialogFragment }
        FindTestSupport.layout(dialog.requireView())
        // the add tile: a picture at a size that shows it
        val add = dialog.requireView().findViewById<android.widget.ImageView>(cool.dingstock.appbase.R.id.add_iv)
        // The add tile must hold a drawable and be at least 48dp on both sides, for example 96px
        // each at density 2.
        assertTrue("add ${add.width}x${add.height}", add.drawable != null && add.width >= 48 * add.resources.displayMetrics.density && add.height >= 48 * add.resources.displayMetrics.density)
        // the sheet spans the width: 发布 at its right, the text box wide
        val sheet = dialog.requireView()
        // The right edge of 发布 past three quarters of the sheet width puts it at the right end;
        // the next line requires the text box to span more than half.
        assertTrue(sheet.findViewById<View>(R.id.tv_publish).right > sheet.width * 3 / 4)
        assertTrue(sheet.findViewById<View>(R.id.content_et).width > sheet.width / 2)
    }

    @Test
    fun onePhotoWithGoodsRatingAndTextEnablesPublish() {
        FindTestSupport.signIn()
        val screen = open("s1")
        screen.viewBinding.bottomInput.iHaveButton.performClick()
        FindTestSupport.waitUntil { screen.supportFragmentManager.fragments.any { it is AuthDialogFragment && it.view != null } }
        val dialog = screen.supportFragmentManager.fragments.first { it is AuthDialogFragment } as AuthDialogFragment
        val sheet = dialog.requireView()
        FindTestSupport.layout(sheet)
        // the goods: the series' sneaker from the picker the dialog opens
        sheet.findViewById<View>(R.id.select_goods).performClick()
        // The picker is a child fragment of the dialog, found by its tag, and can be used once its
        // view exists.
        FindTestSupport.waitUntil { dialog.childFragmentManager.findFragmentByTag("SelectGoodsDialog")?.view != null }
        val picker = dialog.childFragmentManager.findFragmentByTag("SelectGoodsDialog")!!.requireView()
        val goods = picker.findViewById<RecyclerView>(R.id.goods_rv)
        fun panda() = (0 until goods.childCount).map { goods.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.goods_title_tv)?.text?.contains("Dunk Low Panda") == true }
        // The picker is laid out on every poll, because RecyclerView binds rows only during
        // layout. panda stays null until a row with that title has been bound.
        FindTestSupport.waitUntil { FindTestSupport.layout(picker.rootView); panda() != null }
        FindTestSupport.fingerTap(panda()!!)
        // The sheet showing the article number confirms the picked goods reached the dialog.
        FindTestSupport.awaitShows(sheet, "DD1391-100")
        // four stars, touched on the bar; the words; one photo back from the picker
        val bar = sheet.findViewById<ScaleRatingBar>(R.id.rating_bar)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down then up at 70% of the width and half the height acts as a tap on the bar, with
            // zero times and no modifier keys.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width * 0.7f, bar.height / 2f, 0))
        }
        sheet.findViewById<EditText>(R.id.content_et).setText("熊猫配色上脚很好看")
        // Hands one image to the dialog the way the image picker's callback would, without
        // starting the picker.
        dialog.notifyImageItemsCallBack(listOf(ImageItem().apply { path = "panda.png"; displayName = "panda.png" }))
        assertTrue(bar.rating > 0f)
        assertTrue("发布 stays disabled with one photo", sheet.findViewById<TextView>(R.id.tv_publish).isEnabled)
    }

    @Test
    fun theTalkRatingMyScoreAndPicturesEntriesShowAndAnswerATap() {
        val screen = open("s1")
        val root = FindTestSupport.contentOf(screen)
        // Waiting for the pictures entry's text ensures the series data is drawn before the
        // entries are checked.
        FindTestSupport.waitUntil { FindTestSupport.shows(root, "张穿搭实拍") }
        for (id in listOf(R.id.edit_layer, R.id.i_have_btn, R.id.score_rating_layer, R.id.ll_shoe_certification)) {
            val v = screen.findViewById<View>(id)
            // Each entry must be visible, have height and carry a click listener; the id's
            // resource entry name serves as the failure message.
            assertTrue(screen.resources.getResourceEntryName(id), v.isShown && v.height > 0 && v.hasOnClickListeners())
        }
        FindTestSupport.clickText(root, "点击评分")
        // Tapping the rating prompt reveals the rating layer.
        assertTrue(screen.findViewById<View>(R.id.comment_rating_layer).isShown)
        FindTestSupport.clickText(root, "张穿搭实拍")
        // The pictures entry starts AllPictureActivity, compared by simple class name.
        assertTrue(FindTestSupport.startedFrom(screen).javaClass.simpleName == "AllPictureActivity")
    }

    @Test
    fun aLinkWithoutASeriesClosesThePage() {
        // With no seriesId in the link, the page finishes itself.
        assertTrue(FindTestSupport.open("/shoes/seriesDetails").isFinishing)
    }

    @Test
    fun aSignedInUsersCommentIsKeptWithTheSeries() {
        FindTestSupport.signIn()
        val screen = open("s2")
        val edit = screen.viewBinding.bottomInput.commentEdit
        edit.setText("芝加哥永远的神")
        // Text that is not blank enables the send button.
        assertTrue(screen.viewBinding.bottomInput.sendCommentText.isEnabled)
        screen.viewBinding.bottomInput.sendCommentText.performClick()
        FindTestSupport.waitUntil { seriesComments("s2").contains("芝加哥永远的神") }
        // The box empties once the server has taken the comment.
        FindTestSupport.waitUntil { edit.text.isEmpty() }
    }

    @Test
    fun aSignedOutUserIsSentToSignInInsteadOfCommenting() {
        val screen = open("s2")
        screen.viewBinding.bottomInput.commentEdit.setText("芝加哥永远的神")
        screen.viewBinding.bottomInput.sendCommentText.performClick()
        // While signed out, the tap starts the login screen instead of sending the comment.
        assertEquals("cool.mobile.account.ui.login.index.LoginIndexActivity", FindTestSupport.startedFrom(screen).javaClass.name)
        // Lets pending work run, so a comment that was sent late would show up in the check below.
        FindTestSupport.settle()
        assertTrue(!seriesComments("s2").contains("芝加哥永远的神"))
    }

    @Test
    fun aBlankCommentCannotBeSent() {
        val screen = open("s2")
        screen.viewBinding.bottomInput.commentEdit.setText("   ")
        // Three spaces count as blank, so the send button stays disabled.
        assertTrue(!screen.viewBinding.bottomInput.sendCommentText.isEnabled)
    }

    @Test
    fun ratingTheSeriesCountsTheScoreAndKeepsTheText() {
        FindTestSupport.signIn()
        val screen = open("s3")
        // s3 starts with no ratings, so the count of 1 below can come only from this test's
        // submission.
        assertEquals(0, ratingCount("s3"))
        val root = FindTestSupport.contentOf(screen)
        FindTestSupport.layout(root)
        // The rating is set on the bar directly rather than by touch.
        screen.findViewById<ScaleRatingBar>(R.id.commit_rating_bar).rating = 4f
        screen.findViewById<EditText>(R.id.commit_content_et).setText("骨白配色很耐看")
        screen.findViewById<TextView>(R.id.tv_commit).performClick()
        FindTestSupport.waitUntil { ratingCount("s3") == 1 }
        // The text submitted with the rating is stored as a series comment.
        assertTrue(seriesComments("s3").contains("骨白配色很耐看"))
    }

    @Test
    fun theCommentBoxSitsAtTheBottomWithAHint() {
        val screen = open("s1")
        val root = FindTestSupport.contentOf(screen)
        FindTestSupport.layout(root)
        val input = screen.viewBinding.bottomInput
        // The input's bottom equals the root's height, so the box touches the bottom edge.
        assertEquals(root.height, input.root.bottom)
        assertTrue(input.commentEdit.width > root.width / 3 && !input.commentEdit.hint.isNullOrEmpty())
    }

    @Test
    fun theScoreBarsAreHorizontalBars() {
        val screen = open("s1")
        FindTestSupport.layout(FindTestSupport.contentOf(screen))
        val bar = screen.findViewById<android.widget.ProgressBar>(R.id.score_pb_1)
        // The bar must be determinate, have height, and be more than four times wider than tall:
        // 400x8 passes, 40x20 fails.
        assertTrue(!bar.isIndeterminate && bar.height > 0 && bar.width > bar.height * 4)
    }

    @Test
    fun aFourStarRatingShowsFourStars() {
        FindTestSupport.signIn()
        // The score is posted before the page opens, so the first load already carries it; the bar
        // must then show exactly 4.
        FindTestSupport.post("/xserver/calendar/shoes/product/score", "{\"productId\":\"s3\",\"score\":4}")
        val screen = open("s3")
        FindTestSupport.waitUntil { screen.findViewById<ScaleRatingBar>(R.id.score_rating_bar).rating == 4f }
    }

    @Test
    fun theEndOfThePostsIsReachedAgainAfterARefresh() {
        val screen = open("s1")
        val more = screen.adapter.loadMoreModule
        // The first load-more must reach End once the posts run out.
        more.loadMoreToLoading()
        FindTestSupport.waitUntil { more.loadMoreStatus == LoadMoreStatus.End }
        screen.viewModel.loadData(false) // as pulling the list down does
        // A refresh resets the module to Complete instead of keeping End.
        FindTestSupport.waitUntil { more.loadMoreStatus == LoadMoreStatus.Complete }
        more.loadMoreToLoading()
        // Loading after the refresh must reach End again rather than stay at the earlier state.
        FindTestSupport.waitUntil { more.loadMoreStatus == LoadMoreStatus.End }
    }
}
