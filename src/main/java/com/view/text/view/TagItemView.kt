/*
 * Builds a small tag from an optional icon and a label inside a centered LinearLayout, set up in
 * one pass from an AppContext. setConfig drives everything: it adds both children in the order the
 * orientation asks for, sizes the icon, then shows or hides each child by type and fills in text,
 * image and spacing. Both children are created lazily and kept for the view's life, so every
 * helper acts on the same two instances.
 */
package com.view.text.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.view.text.config.Orientation
import com.view.text.config.Type
import tagconfig.AppContext

class TagItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Created on first access to value, so whichever helper runs first creates it and all later
     * calls reuse it.
     */
    private val imageView = lazy { AppCompatImageView(context) }
    private val textView = lazy { AppCompatTextView(context) }

    init {
        // Centers children on both axes, so icon and label line up in any orientation.
        gravity = Gravity.CENTER
    }

    private fun setImage(config: AppContext) {
        imageView.value.apply {
            // Sources are tried in the order resource, drawable, bitmap, and the first non-null
            // one wins; if all are null the image view keeps what it already shows.
            when {
                config.imageResource != null -> setImageResource(config.imageResource!!)
                config.imageDrawable != null -> setImageDrawable(config.imageDrawable)
                config.imageBitmap != null -> setImageBitmap(config.imageBitmap)
            }
        }
    }

    private fun setMargin(margins: Int) {
        // The gap between icon and label is a transparent divider drawn only between children, so
        // no space appears at the ends; margins 8 gives an 8 by 8 px gap in either layout
        // direction.
        showDividers = SHOW_DIVIDER_MIDDLE
        val divider = GradientDrawable()
        divider.setSize(margins, margins)
        divider.setColor(Color.TRANSPARENT)
        dividerDrawable = divider
    }

    private fun setOrientation(orientation: Orientation) {
        // The value says where the icon sits next to the text: LEFT and TOP add the icon first,
        // RIGHT and BOTTOM add the text first. LEFT and RIGHT lay out horizontally, TOP and BOTTOM
        // vertically.
        when (orientation) {
            Orientation.LEFT -> {
                setOrientation(HORIZONTAL)
                addView(imageView.value)
                addView(textView.value, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            Orientation.RIGHT -> {
                setOrientation(HORIZONTAL)
                addView(textView.value, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(imageView.value)
            }
            Orientation.TOP -> {
                setOrientation(VERTICAL)
                addView(imageView.value)
                addView(textView.value, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            Orientation.BOTTOM -> {
                setOrientation(VERTICAL)
                addView(textView.value, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(imageView.value)
            }
        }
    }

    private fun setTextView(config: AppContext) {
        textView.value.apply {
            text = config.text
            setTextColor(config.textColor)
            // The size is in pixels; with no size in config, the view's current textSize, also in
            // px, is passed back and the size stays as it was.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                config.textSize ?: textSize
            )
        }
    }

    /**
     * A missing width or height falls back to the label's current text size in pixels, so an
     * unsized icon becomes a square matching the font: 42px text gives a 42 by 42 icon. setConfig
     * calls this before setTextView, so it sees the text size from before the new config.
     */
    fun setImageLayoutSize(imageWidth: Int?, imageHeight: Int?) {
        LayoutParams(
            imageWidth ?: textView.value.textSize.toInt(),
            imageHeight ?: textView.value.textSize.toInt()
        ).let {
            imageView.value.layoutParams = it
        }
    }

    fun setConfig(config: AppContext) {
        setOrientation(config.orientation)
        // Replaces the default layout params that addView gave the icon in the step above.
        setImageLayoutSize(config.imageWidth, config.imageHeight)
        when (config.type) {
            Type.TEXT -> {
                textView.value.visibility = View.VISIBLE
                imageView.value.visibility = View.GONE
                setTextView(config)

            }
            Type.TEXT_IMAGE -> {
                textView.value.visibility = View.VISIBLE
                imageView.value.visibility = View.VISIBLE
                setImage(config)
                setTextView(config)
                // Only this branch sets the gap, because with one visible child there is nothing
                // to separate.
                setMargin(config.margin)

            }
            Type.IMAGE -> {
                textView.value.visibility = View.GONE
                imageView.value.visibility = View.VISIBLE
                setImage(config)
            }
            else -> {
                // Any other type is rejected, with a message that starts with this class's simple
                // name.
                throw IllegalArgumentException("${TagItemView::class.java.simpleName}不支持此类型")
            }
        }
    }

}
