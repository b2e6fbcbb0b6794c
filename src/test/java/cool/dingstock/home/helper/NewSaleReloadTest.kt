/*
 * Checks the new-sale item service that the router finds under "new_sale_item". One test checks
 * that it hands out a NewSaleItem binder. The other checks its reload delegation, which marks as
 * changed, on a resume, the adapter positions of the rows it bound, and stops doing so once the
 * lifecycle is destroyed. Both tests start from service().
 */
package cool.dingstock.home.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.INewSaleItemServer
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.home.adapter.item.NewSaleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-sale service: its binder and the reload delegation that rebinds rows on return. */
@RunWith(RobolectricTestRunner::class)
class NewSaleReloadTest {

    /**
     * The elvis throw turns a missing registration into an assertion failure with a readable
     * message, rather than a null passed on to the test body.
     */
    private fun service(): INewSaleItemServer =
        Router.getService(INewSaleItemServer::class.java, "new_sale_item")
            ?: throw AssertionError("no new_sale_item service registered")

    @Test
    fun theServiceHandsOutTheNewSaleBinder() {
        val binder = service().getNewSale<CircleDynamicBean, BaseViewHolder>(true)
        assertTrue(binder is NewSaleItem)
    }

    @Test
    fun comingBackToThePageRebindsTheRowsItSaw() {
        // Two plain strings are enough as items, since the test watches only change notifications
        // and never how rows look.
        val adapter = DcBaseBinderAdapter(arrayListOf<Any>("a", "b"))
        val changed = ArrayList<Int>()
        // Only the start of each changed range is kept, so a rebind of the row at position 1 shows
        // up as the list [1].
        adapter.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changed.add(positionStart)
            }
        })
        val reload = service().createReloadDelegation(adapter)
        val holder = BaseViewHolder(android.view.View(androidx.test.core.app.ApplicationProvider.getApplicationContext()))
        // As a list lays a row out: the holder shows the second item.
        androidx.recyclerview.widget.RecyclerView.ViewHolder::class.java.getDeclaredField("mPosition")
            .apply { isAccessible = true }.setInt(holder, 1)
        // The holder's position was set to 1 through reflection just above, because a bare holder
        // reports no position. Binding "b" with it is what the delegation remembers for the next
        // resume.
        reload.bindHolder("b", holder, null)
        // A hand-made owner is enough here: the delegation is driven directly through
        // onStateChanged, so the registry never has to move through states.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        reload.onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        assertEquals(listOf(1), changed)
        reload.onStateChanged(owner, Lifecycle.Event.ON_DESTROY)
        // Cleared so that the next assertion sees only what a resume after ON_DESTROY produces,
        // which must be nothing.
        changed.clear()
        reload.onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        assertEquals(emptyList<Int>(), changed)
    }
}
