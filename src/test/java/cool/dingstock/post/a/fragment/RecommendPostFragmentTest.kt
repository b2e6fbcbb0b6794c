/*
 * Hosts the recommended-post fragment in a plain activity against a freshly reset server with the
 * user signed out. It then waits, up to thirty seconds each, until two seeded posts' texts show in
 * the fragment's view.
 */
package cool.dingstock.post.a.fragment

import cool.dingstock.post.PostTestSupport
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recommended feed: the server's posts, most liked and commented first. */
@RunWith(RobolectricTestRunner::class)
class RecommendPostFragmentTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
    }

    @Test
    fun showsTheRecommendedPosts() {
        val fragment = PostTestSupport.hostFragment(RecommendPostFragment.create())
        PostTestSupport.awaitShows(fragment.requireView(), "新入的 AJ1 芝加哥")
        PostTestSupport.awaitShows(fragment.requireView(), "这周抽了 6 个签")
    }
}
