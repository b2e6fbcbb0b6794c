package cool.dingstock.bp.ui.theme

import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A theme area (its page id comes as platType) shows its goods. */
@RunWith(RobolectricTestRunner::class)
class ThemeAreaActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun showsTheServersData() {
        val screen = BoxTestSupport.open("/bp/themeArea?platType=t1")
        assertTrue(screen is ThemeAreaActivity)
        BoxTestSupport.awaitShows(screen, "AJ1 芝加哥")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
        // the load-more foot under the one good is a strip, not a page that pushes the good away
        val rv = (screen as ThemeAreaActivity).viewBinding.goodsRv
        BoxTestSupport.layout(BoxTestSupport.contentOf(screen))
        val foot = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { rv.getChildViewHolder(it).itemViewType == com.chad.library.adapter.base.BaseQuickAdapter.LOAD_MORE_VIEW }
        assertTrue("${foot.height} of ${rv.height}", foot.height < rv.height / 4)
    }

    @Test
    fun withoutItsPageIdTheAreaSaysSoInsteadOfLoadingOn() {
        // no platType: the page cannot be asked for, and the screen tells so in place of its loading layer
        val screen = BoxTestSupport.open("/bp/themeArea")
        assertTrue(screen is ThemeAreaActivity)
        BoxTestSupport.awaitShows(screen, "参数错误")
        assertFalse(screen.findViewById<View>(R.id.status_layout_loading_layer)?.isShown == true)
    }
}
