/*
 * The draggable stack of home cards laid over the recommend list: the cards of the home data's
 * card items, the top one swipeable to the back (itemTouchHelperCallback tells the drag states);
 * a tap on a card opens its link.
 */
package cool.dingstock.post.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dalrora.lib_base.widget.card.touch.ItemTouchHelperCallback
import cool.dalrora.post.databinding.HomeTouchCardViewLayoutBinding
import cool.dingstock.appbase.entity.bean.home.TransverseCardData
import cool.dingstock.lib_base.entity.bean.home.HomeHeadCommonBean
import cool.dingstock.post.adapter.HomeTouchCardAdapter
import router.RouteBuilder

class HomeTouchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: HomeTouchCardViewLayoutBinding = HomeTouchCardViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    val adapter = HomeTouchCardAdapter(context)

    val itemTouchHelperCallback = ItemTouchHelperCallback(adapter)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.recyclerView)
        adapter.setOnItemClick { card ->
            val target = card.targetUrl
            if (!target.isNullOrEmpty()) RouteBuilder(context, target).start()
        }
    }

    fun setData(cards: List<HomeHeadCommonBean>?) {
        adapter.data.clear()
        cards?.forEach { adapter.data.add(TransverseCardData(it.title, it.imageUrl, it.link)) }
        adapter.notifyDataSetChanged()
    }
}
