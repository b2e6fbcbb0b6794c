/*
 * Fills one grid cell with the image at a given list index and stores the bean and index as tags,
 * which the click handler set up in PostImgView reads. It picks one of two loading paths based on
 * PrivacyManager.isPolicyAgreed().
 */
package cool.dingstock.post.view

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import cool.dingstock.appbase.entity.bean.circle.CircleImageBean
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dalrora.appbase.helper.config.PrivacyManager
import cool.dingstock.post.R

fun ImageView.bindImage(images: List<CircleImageBean>, index: Int) {
    try {
        // An index past the end throws here and is caught below, so the cell's visibility and tags
        // stay as they were.
        val item = images[index]
        setGoneIf(false)
        setTag(R.id.iv_entity, item)
        setTag(R.id.iv_position, index)
        // When the policy is not agreed, Glide is called directly with a placeholder and an error
        // drawable and skips the memory cache. A null url is replaced with an empty string.
        if (PrivacyManager.isPolicyAgreed()) {
            loadWithPlaceholder(item.url)
        } else {
            Glide.with(this).load(item.url?:"")
                .apply(
                    RequestOptions().placeholder(
                        ContextCompat.getDrawable(
                            context,
                            cool.dingstock.appbase.R.drawable.img_load
                        )
                    ).error(ContextCompat.getDrawable(context, cool.dingstock.appbase.R.drawable.load_failed))
                        .skipMemoryCache(true)
                )
                .into(this)
        }
    } catch (e: Exception) {
    }
}
