/*
 * Shows a product's first video as a clickable card, and hides itself when the product has no
 * videos. setupData fills in the title and the rounded cover from the first entry. It shows the
 * "more" control only when the product has more than one video, and it wires two clicks. Tapping
 * the card routes to the video page with that entry's cover, title and post id. Tapping "more"
 * routes to a list page keyed by the product's talk id.
 */
package cool.dingstock.calendar.sneaker.product.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cool.dingstock.appbase.constant.CommonConstant
import cool.dingstock.appbase.constant.PostConstant
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dingstock.appbase.entity.bean.home.fashion.VideoEntity
import cool.dingstock.calendar.R
import cool.dingstock.calendar.databinding.ViewLayoutRaffleDetailVideoBinding
import router.RouteBuilder
import imageloader.ImageLoader2

class RaffleViewDetailVideo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the root attaches the layout as its children and returns this
     * view. So binding.root is this view itself.
     */
    val inflatedView: View = View.inflate(context, R.layout.view_layout_raffle_detail_video, this)
    val binding: ViewLayoutRaffleDetailVideoBinding =
        ViewLayoutRaffleDetailVideoBinding.bind(inflatedView)


    fun setupData(data: HomeProduct) {

        val videos = data.videoMaps
        // With null or no videos the whole view is hidden and no click listeners are set. A later
        // call with videos makes it visible again through binding.root.
        if (videos.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        // For example, two videos show the "more" control, while one video hides it.
        binding.moreFrame.visibility = if (videos.size > 1) View.VISIBLE else View.GONE
        val videoEntity: VideoEntity = videos[0]
        binding.root.visibility = View.VISIBLE
        binding.videoTitle.text = videoEntity.title
        // The cover is loaded only when the entry has an image, rounded with a value of 4f.
        videoEntity.image?.let {
            val uri = Uri.parse(videoEntity.image)
            ImageLoader2.loadRoundImage(uri, binding.videoFrameImage, context, 4f)
        }
        binding.rootLayout.setOnClickListener {
            openVideoFromEntity(videoEntity, it)
        }
        binding.moreFrame.setOnClickListener {
            openMoreFromProduct(data, it)
        }
    }

    private fun openVideoFromEntity(videoEntity: VideoEntity?, it: View?) {
        openVideoPage(
            videoEntity?.link, videoEntity?.image, videoEntity?.title, videoEntity?.postId
        )
    }


    private fun openMoreFromProduct(data: HomeProduct, it: View?) {
        val map = HashMap<String, String>()
        map["id"] = data.talkId
        RouteBuilder(context, PostConstant.Uri.MORE_VIEW).params(map).start()

    }

    fun openVideoPage(link: String?, image: String?, title: String?, postId: String?) {
        val map = HashMap<String, String>()
        // The route map holds non-null Strings, so a missing cover, title or post id is sent as an
        // empty string.
        map["circle_video_cover"] = image ?: ""
        map["circle_video_title"] = title ?: ""
        map["circle_dynamic_id"] = postId ?: ""
        RouteBuilder(context, CommonConstant.Uri.VIDEO_VIEW).params(map).start()
    }
}
