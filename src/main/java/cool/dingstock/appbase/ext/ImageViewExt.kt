/*
 * Glide loading helpers for ImageView that show an img_load placeholder while loading and a
 * failure drawable on error, then load into the receiving view. createRoundedOptions builds a
 * reusable transformation stack, which loadRoundedWithTransform applies on top of its own builder.
 * Most helpers pass an empty string instead of a null or empty url. loadWithoutFade passes the url
 * unchanged, so a null url shows its fallback drawable.
 */
package cool.dingstock.appbase.ext

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import cool.dingstock.appbase.R
import cool.dingstock.lib_base.BaseLibrary
import cool.dingstock.lib_base.util.SizeUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

// 淡入动画工厂
private val crossFadeFactory = DrawableCrossFadeFactory.Builder(200)
    .setCrossFadeEnabled(true)
    .build()

/**
 * Builds options that apply scaleType first and then cuts the corners, so rounding happens on the
 * already-cropped bitmap. Radius is in dp and is converted by SizeUtils.dp2px. The placeholder and
 * error drawables come from the library-wide context because no view is available here.
 */
fun createRoundedOptions(
    radius: Float = 0f,
    error: Int = R.drawable.load_failed,
    cornerType: RoundedCornersTransformation.CornerType,
    scaleType: BitmapTransformation = CenterCrop(),
): RequestOptions {
    // The later drawable-based error call supersedes the resource-id one set just before it.
    val options =
        RequestOptions.bitmapTransform(
            MultiTransformation(
                scaleType,
                RoundedCornersTransformation(SizeUtils.dp2px(radius), 0, cornerType),
            ),
        )
            .error(error)
            .placeholder(ContextCompat.getDrawable(BaseLibrary.getInstance().context, R.drawable.img_load))
            .error(ContextCompat.getDrawable(BaseLibrary.getInstance().context, error))
    return options
}

/**
 * Loads a local resource id through the same placeholder and failure drawables as the url loaders.
 */
fun ImageView.loadResId(resId: Int) {
    Glide.with(this)
        .load(resId)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .into(this)
}

fun ImageView.loadUrl(url: String?) {
    val options =
        RequestOptions()
            .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
            .error(ContextCompat.getDrawable(context, R.drawable.load_failed))

    Glide.with(this)
        .load(if (url.isNullOrEmpty()) "" else url)
        .apply(options)
        .into(this)
}

/**
 * Options applied last take precedence over values set earlier on the builder. They carry the same
 * placeholder and load_failed error, so the result does not change.
 */
fun ImageView.loadRoundedWithTransform(
    url: String?,
    radius: Float = 0f,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    scaleType: BitmapTransformation = CenterCrop(),
) {
    val options =
        createRoundedOptions(
            radius = radius,
            cornerType = cornerType,
            scaleType = scaleType,
        )
    Glide.with(this)
        .load(if (url.isNullOrEmpty()) "" else url)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .apply(options)
        .into(this)
}

/**
 * The return values of placeholder() and error() inside apply are ignored because these calls
 * modify this RequestOptions and return it, which is what the suppressed lint check flags.
 */
@SuppressLint("CheckResult")
fun ImageView.loadWithPlaceholder(
    url: String?,
    needPlaceHolder: Boolean,
) {
    val options =
        RequestOptions().apply {
            if (needPlaceHolder) {
                placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
            } else {
                // A transparent color placeholder leaves the view empty while loading instead of
                // showing img_load.
                placeholder(R.color.transparent)
            }
            error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        }
    Glide.with(this)
        .load(if (url.isNullOrEmpty()) "" else url)
        .apply(options)
        .into(this)
}

/**
 * 加载形状图片
 */
fun ShapeableImageView.loadShapeImage(
    url: String?,
    radius: Float = 0f,
) {
    // The shape is only replaced for a positive radius, so radius 0 keeps whatever
    // shapeAppearanceModel the view already has. For example, 8 dp at density 3 gives 24 px
    // corners.
    if (radius > 0) {
        this.shapeAppearanceModel =
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(radius.dpToPxFloat())
                .build()
    }
    Glide.with(this)
        .load(if (url.isNullOrEmpty()) "" else url)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .into(this)
}

/**
 * Circle-crops the image and falls back to default_avatar on error, so failures still show a round
 * avatar.
 */
fun ImageView.loadCircle(url: String?) {
    val options =
        RequestOptions.circleCropTransform()
            .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
            .error(ContextCompat.getDrawable(context, R.drawable.default_avatar))
    Glide.with(this)
        .load(if (url.isNullOrEmpty()) "" else url)
        .apply(options)
        .into(this)
}

/**
 * The request is tied to the view's context, not the view itself. With dontAnimate, the image
 * appears without a transition, and only a null url triggers the fallback drawable.
 */
fun ImageView.loadWithoutFade(url: String?) {
    Glide.with(this.context)
        .load(url)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .fallback(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .skipMemoryCache(false)
        .dontAnimate()
        .into(this)
}
