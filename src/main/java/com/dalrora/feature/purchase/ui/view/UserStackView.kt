/*
 * Row of up to three small overlapping avatars built from image URLs; each call replaces the
 * previous avatars.
 */
package com.dalrora.feature.purchase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.widget.DcAvatarView

class UserStackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_COUNT = 3
    }

    fun addAvatars(avatarList: List<String>) {

        // An empty list returns before removeAllViews, so the avatars shown earlier stay.
        if (avatarList.isEmpty()) return

        removeAllViews()
        avatarList.take(MAX_COUNT).forEachIndexed { index, url ->
            val avatarView = DcAvatarView(context)
            val params = LayoutParams(
                14.dpToPx().toInt(),
                14.dpToPx().toInt()
            ).apply {
                // Each 14 dp avatar starts 7 dp after the previous one, so the third sits at 14 dp
                // and neighbours overlap by half.
                leftMargin = 7.dpToPx().toInt() * index
            }
            addView(avatarView, index, params)
            avatarView.setAvatarUrl(url)
        }
    }
}
