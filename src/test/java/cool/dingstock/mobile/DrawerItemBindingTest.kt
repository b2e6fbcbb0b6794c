/*
 * Checks the generated view binding for the drawer item: inflating it finds each view by its R id,
 * and binding a view that lacks them throws a NullPointerException naming the first missing id.
 */
package cool.dingstock.mobile

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import cool.dingstock.mobile.databinding.ItemMineDrawerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerItemBindingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun bindingFindsTheViewsOfItsLayoutThroughR() {
        val binding = ItemMineDrawerBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.rootView, binding.root)
        assertEquals(R.id.iv_drawer_mine, binding.icon.id)
        assertSame(binding.title, binding.root.findViewById(R.id.tv_drawer_mine))
    }

    @Test
    fun bindingNamesTheFirstViewItCannotFind() {
        // An empty FrameLayout has no children, so the very first required view, the icon, is the
        // one named in the message.
        val error = assertThrows(NullPointerException::class.java) {
            ItemMineDrawerBinding.bind(FrameLayout(context))
        }
        assertEquals("Missing required view with ID: cool.dingstock.mobile:id/iv_drawer_mine", error.message)
    }
}
