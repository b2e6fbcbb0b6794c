/*
 * Supplies ViewPager pages that each show an item's bigImage over a Lottie animation, and recycles
 * removed pages through a first-in, first-out cache of views. instantiateItem inflates a page only
 * when viewCache is empty, scaling its sizes by scale and starting a looping float animation at
 * that point; a reused page is only rebound. destroyItem cancels the Lottie animation and returns
 * the view to viewCache, relying on the ViewHolder tag set in instantiateItem. Each page's key
 * object is its own view, which is what isViewFromObject compares.
 */
package cool.dingstock.box.ui.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cool.dingstock.appbase.entity.bean.box.BoxHomeIndexItemEntity
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R
import cool.dingstock.box.databinding.HomeBoxHomeIndexCenterItemLayoutBinding
import java.util.LinkedList

class BoxCacheViewPagerAdapter(private val context: Context, val data: ArrayList<BoxHomeIndexItemEntity>): PagerAdapter() {
    private val viewCache = LinkedList<View>()

    /**
     * Called with the item bound to the page when that page's image is clicked.
     */
    var onItemClick: ((BoxHomeIndexItemEntity) -> Unit)?  = null

    class ViewHolder {
        var binding: HomeBoxHomeIndexCenterItemLayoutBinding? = null
    }

    /**
     * Read only when a page is inflated, so it must be set before the pager creates pages; cached
     * views keep the sizes they were given.
     */
    var scale = 1f

    @SuppressLint("WrongConstant")
    private fun startFloatAnimation(view: View, delay: Int) {
        val animators = ArrayList<Animator>()
        // Moves the view between 10 px above and 10 px below its layout position, one full cycle
        // each 1500 ms, repeating without end.
        val floatAnimator = ObjectAnimator.ofFloat(view, "translationY", -10f, 10f, -10f)
        floatAnimator.duration = 1500
        floatAnimator.repeatCount = ObjectAnimator.INFINITE
        floatAnimator.repeatMode = ObjectAnimator.INFINITE
        floatAnimator.start()
        animators.add(floatAnimator)

        val animatorSet = AnimatorSet().apply {
            playTogether(animators)
            startDelay = delay.toLong() // 间隔
        }
        animatorSet.start()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        (view.tag as ViewHolder).binding?.let { binding ->
            binding.lottieAniView?.apply {
                cancelAnimation()
            }
        }
        // Cached views keep the layout params scaled at inflation, so reuse needs only a rebind.
        viewCache.add(view)
    }

    override fun getCount() = data.size

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewHolder = ViewHolder()
        val itemView = if (viewCache.size == 0) {
            LayoutInflater.from(context).inflate(
                R.layout.home_box_home_index_center_item_layout, null, false
            ).apply {
                viewHolder.binding = HomeBoxHomeIndexCenterItemLayoutBinding.bind(this)
                val params = viewHolder.binding?.centerIv?.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    // For example a 200 px height with scale 0.8 becomes 160 px; the width and top
                    // margin scale the same way.
                    params.height = (params.height * scale).toInt()
                    params.width = (params.width * scale).toInt()
                    params.topMargin = (params.topMargin * scale).toInt()
                }
                viewHolder.binding?.centerIv?.layoutParams = params

                val lottieParams = viewHolder.binding?.lottieAniView?.layoutParams as? ViewGroup.MarginLayoutParams
                if (lottieParams != null) {
                    lottieParams.height = (lottieParams.height * scale).toInt()
                    lottieParams.width = (lottieParams.width * scale).toInt()
                }
                viewHolder.binding?.lottieAniView?.layoutParams = lottieParams
                viewHolder.binding?.lottieAniView?.repeatCount = Int.MAX_VALUE
                viewHolder.binding?.centerIv?.let {
                    startFloatAnimation(it, 0)
                }
            }
        } else {
            viewCache.removeFirst().apply {
                viewHolder.binding = HomeBoxHomeIndexCenterItemLayoutBinding.bind(this)
            }
        }
        // destroyItem casts this tag to ViewHolder, so every page returned from here must carry
        // one.
        itemView.tag = viewHolder
        val itemData = data[position]
        viewHolder.binding?.lottieAniView?.playAnimation()
        // A random start progress between 0 and 1 puts each page at a different point in the
        // Lottie animation.
        viewHolder.binding?.lottieAniView?.progress = Math.random().toFloat()
        viewHolder.binding?.centerIv?.loadImage(itemData.bigImage)
        // The listener is replaced on each bind, so a reused view reports the item for its current
        // position.
        viewHolder.binding?.centerIv?.setOnShakeProofClickListener {
            onItemClick?.invoke(itemData)
        }
        container.addView(itemView)
        return itemView
    }

}
