/*
 * A user's round avatar with an optional pendant frame drawn over it. For a collection avatar
 * the collection image is shown instead of the plain avatar. Images are loaded with Glide; an
 * empty url clears the image.
 */
package cool.dingstock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import cool.dalrora.appbase.entity.bean.avatar.DcAvatarInfo
import cool.dalrora.appbase.entity.bean.avatar.DcAvatarType
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView

class DcAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarView = RoundImageView(context).apply {
        type = RoundImageView.TYPE_CIRCLE
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val pendantView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        visibility = View.GONE
    }

    init {
        addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(pendantView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAvatarUrl(url: String?) {
        load(avatarView, url)
    }

    /**
     * Shows the avatar the info describes and, when showPendant is true and the info has one,
     * its pendant; otherwise the pendant is hidden.
     */
    @JvmOverloads
    fun setupAvatar(info: DcAvatarInfo?, showPendant: Boolean = true) {
        val url = if (info?.getDcAvatarType() == DcAvatarType.Collection) info.nftAvatarUrl else info?.avatarUrl
        load(avatarView, url)
        val pendant = info?.avatarPendantUrl
        if (showPendant && !pendant.isNullOrEmpty()) {
            pendantView.visibility = View.VISIBLE
            load(pendantView, pendant)
        } else {
            pendantView.visibility = View.GONE
            pendantView.setImageDrawable(null)
        }
    }

    private fun load(target: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            target.setImageDrawable(null)
            return
        }
        Glide.with(target).load(url).into(target)
    }
}
