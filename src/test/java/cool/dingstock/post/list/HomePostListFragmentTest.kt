/*
 * Drives the community feed fragments against the test server: each test hosts one feed, waits for
 * seeded post text to appear, then checks filtering, the layout of a post's rows, paging to the
 * end, or that a newly saved post appears after a refresh. setUp resets the server before every
 * test, so posts saved in one test never reach another. Tests that save posts or read the followed
 * feed call signIn first. Paging state such as nextKey and the load-more status is read straight
 * from the feed's view model and adapter, because the screen alone doesn't show it.
 */
package cool.dingstock.post.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.post.PostTestSupport
import cool.dingstock.post.R
import cool.dingstock.post.list.latest.LatestPostListFragment
import cool.dingstock.post.list.recommend.HomeRecommendListFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The community feeds: latest, recommended (with its hot list), followed and one talk's. */
@RunWith(RobolectricTestRunner::class)
class HomePostListFragmentTest {

    @Before
    fun setUp() {
        // The reset runs before each test, so every test starts from the seed posts whatever
        // earlier tests saved.
        PostTestSupport.freshServer()
    }

    @Test
    fun theLatestFeedShowsTheNewestPostsAndAPublishedOneAfterARefresh() {
        // LatestPostListFragment holds the list in a child fragment, which is later taken from its
        // childFragmentManager.
        val latest = PostTestSupport.hostFragment(LatestPostListFragment())
        val view = latest.requireView()
        PostTestSupport.awaitShows(view, "新入的 AJ1 芝加哥")
        PostTestSupport.signIn()
        // The post is saved on the server after the first page has shown, so only a reload can
        // bring it onto the screen.
        PostTestSupport.post("/xserver/community/post/save", """{"content":"刚发的新帖","talkId":"t1"}""")
        // single() fails the test if the page hosts no list or more than one, rather than
        // refreshing the wrong list.
        val list = latest.childFragmentManager.fragments.filterIsInstance<HomePostListFragment>().single()
        // a refresh asked while another is still loading is dropped: ask again until one goes through
        PostTestSupport.waitUntil { PostTestSupport.shows(view, "刚发的新帖").also { if (!it) list.refresh() } }
    }

    @Test
    fun aPostsActionRowShowsItsIconsAndShareWord() {
        val view = PostTestSupport.hostFragment(LatestPostListFragment()).requireView()
        PostTestSupport.awaitShows(view, "新入的 AJ1 芝加哥")
        assertTrue(PostTestSupport.shows(view, "分享"))
        // Each of the four ImageViews must have a drawable, so an empty icon fails even though its
        // view exists.
        for (id in intArrayOf(R.id.imageView, R.id.imageView_collection, R.id.iv_post_comment, R.id.iv_post_raise)) {
            assertNotNull(view.findViewById<ImageView>(id).drawable)
        }
    }

    @Test
    fun aHotCommentsNameStartsItsLine() {
        val view = PostTestSupport.hostFragment(LatestPostListFragment()).requireView()
        // The author name of the hot comment is a separate view ending in a colon, and it is found
        // by that text.
        PostTestSupport.awaitShows(view, "测试用户:")
        val name = PostTestSupport.viewWithText(view, "测试用户:")!!
        // The comment text is looked up in the name's parent, which ties both to the same
        // hot-comment row.
        val comment = (name.parent as View).findViewById<TextView>(R.id.comment_tv)
        // Tops plus baselines are compared so the name and the comment's first line sit on one
        // text line even if the views differ in height; equal lefts put both at the start of that
        // line.
        assertEquals(comment.top + comment.baseline, name.top + name.baseline)
        assertEquals(comment.left, name.left)
    }

    @Test
    fun theRecommendFeedShowsPostsAndTheHotList() {
        val fragment = PostTestSupport.hostFragment(HomeRecommendListFragmentNew.create())
        // The test triggers the first-visible hook itself before it waits for posts and the hot
        // list.
        fragment.onVisibleFirst()
        val view = fragment.requireView()
        PostTestSupport.awaitShows(view, "新入的 AJ1 芝加哥")
        // Both the feed's post and the hot list's entry must appear in the same view.
        PostTestSupport.awaitShows(view, "年度最佳球鞋")
    }

    @Test
    fun theFollowedFeedShowsOnlyPostsOfFollowedUsers() {
        PostTestSupport.signIn()
        // signIn comes before hosting, so the followed feed's first load is made as a signed-in
        // user.
        val fragment = PostTestSupport.hostFragment(HomePostListFragment.newInstance(PostItemShowWhere.FollowHomePage))
        val view = fragment.requireView()
        PostTestSupport.awaitShows(view, "新入的 AJ1 芝加哥")
        // This is checked only after a followed post has shown, so the absence can't just be a
        // list that hasn't loaded yet.
        assertFalse(PostTestSupport.shows(view, "Dunk 熊猫配色"))
    }

    @Test
    fun aTalkFeedShowsThatTalksPosts() {
        val fragment = HomePostListFragment.newInstance(PostItemShowWhere.TalkHomePage)
        // The talk id is set before hosting, so the first load already asks for talk t2's posts.
        fragment.setTopicId("t2")
        PostTestSupport.hostFragment(fragment)
        val view = fragment.requireView()
        PostTestSupport.awaitShows(view, "这周抽了 6 个签")
        // This is checked after t2's post shows, for the same reason as in the followed feed.
        assertFalse(PostTestSupport.shows(view, "新入的 AJ1 芝加哥"))
    }

    @Test
    fun aPageAfterTheLastEndsPaging() {
        val fragment = PostTestSupport.hostFragment(HomePostListFragment.newInstance(PostItemShowWhere.Latest))
        // nextKey is the key for the next page; null means the server has no further page.
        val vm = fragment.viewModel
        // Waits for the first page so nextKey reflects a real reply and not the initial state.
        PostTestSupport.waitUntil { vm.refreshPosts.value != null }
        // Pages until the server has no next one; then the list shows its end.
        var pages = 0
        // pages++ < 10 allows at most ten load-mores; if the server still offers a page after
        // that, the final assertion fails instead of the loop running forever.
        while (vm.nextKey != null && pages++ < 10) {
            val before = fragment.adapter.data.size
            vm.loadMore()
            // A page counts as done once the adapter grew or nextKey went null; the null case
            // covers a last page that adds no rows.
            PostTestSupport.waitUntil { fragment.adapter.data.size > before || vm.nextKey == null }
        }
        // One more loadMore past the last page is what should move the load-more module to End.
        vm.loadMore()
        PostTestSupport.waitUntil { fragment.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertTrue(vm.nextKey == null)
    }

    @Test
    fun aRefreshAskedDuringALoadMoreStillReloadsTheList() {
        // a full first page, so the list does not page on by itself
        PostTestSupport.signIn()
        for (i in 1..20) PostTestSupport.post("/xserver/community/post/save", """{"content":"日常穿搭 $i","talkId":"t1"}""")
        val fragment = PostTestSupport.hostFragment(HomePostListFragment.newInstance(PostItemShowWhere.Latest))
        val view = fragment.requireView()
        // Waiting for the last saved post confirms that the first load happened after all twenty
        // were saved.
        PostTestSupport.awaitShows(view, "日常穿搭 20")
        PostTestSupport.settle()
        // A non-null nextKey means a second page exists, so the loadMore below really requests
        // one.
        assertNotNull(fragment.viewModel.nextKey)
        // This post is saved after the first load, so only the refresh below can show it.
        PostTestSupport.post("/xserver/community/post/save", """{"content":"刚发的新帖","talkId":"t1"}""")
        // the next page is asked for and, before it arrives, a refresh
        fragment.viewModel.loadMore()
        // The refresh is issued while the loadMore is still pending; the wait below needs the
        // reload to reach the screen and not be dropped or replaced by the late page.
        fragment.refresh()
        PostTestSupport.awaitShows(view, "刚发的新帖")
    }
}
