/*
 * Extension functions that start Glide loads of a URL or drawable resource into an ImageView,
 * attaching the img_load drawable and an error drawable (load_failed, or default_avatar for
 * avatars), with optional corner rounding. The shared builders buildRequestOptions,
 * createTransform and roundedOptions return RequestOptions that the loaders merge in with apply.
 * Builders resolve drawables from the AppContextHolder context, so they need no view; the loaders
 * use the view's own context. Most loaders turn a null URL into an empty string with orEmpty, but
 * loadUrlNoAnimation and loadWithFragmentRounded pass the URL through as given.
 */
package cool.dingstock.appbase.ext

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import cool.dingstock.appbase.R
import cool.dingstock.lib_base.util.SizeUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RadiusTransformation
import appcontext.AppContextHolder

/**
 * Cross-fade factory with a 200 ms duration; cross-fade is enabled, so the old drawable fades out
 * while the new one fades in.
 */
@JvmField
val fadeTransition: DrawableCrossFadeFactory =
    DrawableCrossFadeFactory.Builder(200).setCrossFadeEnabled(true).build()


fun ImageView.loadImage(url: String?) {
    val options = RequestOptions()
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))

    // orEmpty means Glide always gets a non-null String model here.
    Glide.with(this).load(url.orEmpty()).apply(options).into(this)
}
/**
 * The same errorDrawable id is passed to error both as an id and resolved into a Drawable. The
 * default is load_failed.
 */
fun buildRequestOptions(errorDrawable: Int = R.drawable.load_failed): RequestOptions {
    return RequestOptions()
        .error(errorDrawable)
        .placeholder(ContextCompat.getDrawable(AppContextHolder.getInstance().getContext(), R.drawable.img_load))
        .error(ContextCompat.getDrawable(AppContextHolder.getInstance().getContext(), errorDrawable))

}
/**
 * The radius is truncated by toInt, so 7.9f becomes 7. It is not converted from dp, unlike
 * roundedOptions.
 */
fun createTransform(radius: Float) = RequestOptions.bitmapTransform(
    RadiusTransformation(radius.toInt(), 4)
)
fun roundedOptions(
    radius: Float = 0f,
    errorDrawable: Int = R.drawable.load_failed,
    cornerType: RoundedCornersTransformation.CornerType,
    transformation: BitmapTransformation = CenterCrop()
): RequestOptions {
    // MultiTransformation runs the given transformation first, so the corners are cut from its
    // output. The radius is in dp and SizeUtils turns it into pixels, with a margin of 0 and only
    // the corners named by cornerType rounded.
    val transform = MultiTransformation(transformation, RoundedCornersTransformation(SizeUtils.dpToPx(radius), 0, cornerType))
    // The returned options also carry the error id and drawables, so applying them restates what
    // the callers already set.
    return RequestOptions.bitmapTransform(transform).error(errorDrawable)
        .placeholder(ContextCompat.getDrawable(AppContextHolder.getInstance().getContext(), R.drawable.img_load))
        .error(ContextCompat.getDrawable(AppContextHolder.getInstance().getContext(), errorDrawable))
}
fun ImageView.loadResource(resId: Int) {
    Glide.with(this)
        .load(resId)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .into(this)
}
/**
 * All four corners are rounded, and the radius is in dp. With the default of 0 the corners stay
 * square.
 */
fun ImageView.loadResourceRounded(resId: Int, radius: Float = 0f) {
    Glide.with(this)
        .load(resId)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .apply(roundedOptions(radius, cornerType = RoundedCornersTransformation.CornerType.ALL))
        .into(this)
}
/**
 * Same drawables as loadImage, but without the skipMemoryCache and disk cache settings.
 */
fun ImageView.loadWithPlaceholder(url: String?) {
    val options = RequestOptions()
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))

    Glide.with(this).load(url.orEmpty()).apply(options).into(this)
}
fun ImageView.loadRounded(
    url: String?,
    radius: Float = 0f,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
) {

    Glide.with(this).load(url.orEmpty())
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .apply(
            roundedOptions(
                radius,
                cornerType = cornerType,
                transformation = CenterCrop()
            )
        )
        .into(this)
}
/**
 * Unlike loadRounded, the caller can replace the transformation that runs before rounding.
 */
fun ImageView.loadRoundedTransformed(
    url: String?,
    radius: Float = 0f,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    transformation: BitmapTransformation = CenterCrop()
) {
    Glide.with(this)
        .load(url.orEmpty())
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load)) // 占位图
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed)) // 错误图
        .apply(roundedOptions(radius, cornerType = cornerType, transformation = transformation))
        .into(this)
}
/**
 * The calls on options are made for their effect on that same object, and their return values are
 * dropped, which the CheckResult lint would flag.
 */
@SuppressLint("CheckResult")
fun ImageView.loadWithOptionalPlaceholder(url: String?, placeholder: Boolean = true) {
    val options = RequestOptions()
    if (placeholder) {
        options.placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
    }else{
        // With placeholder false, the transparent color resource id is the placeholder instead of
        // the img_load drawable.
        options.placeholder(R.color.transparent)
    }
    options.error(ContextCompat.getDrawable(context, R.drawable.load_failed))

    Glide.with(this).load(url.orEmpty()).apply(options).into(this)
}
fun ShapeableImageView.loadShapeCorners(url: String?, radius: Float = 0f) {
    // A radius of 0 or below leaves the view's existing shape untouched. Clipping comes from the
    // shape, not from a bitmap transform.
    if (radius > 0) {
        // The radius is converted with system display metrics, so 8f at density 3 gives 24 px on
        // every corner.
        shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(radius.dpToPx())
            .build()
    }

    Glide.with(this)
        .load(url.orEmpty())
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .into(this)
}
/**
 * An avatar that fails to load shows default_avatar instead of load_failed.
 */
fun ImageView.loadAvatar(url: String?) {
    val options = RequestOptions()
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.default_avatar))

    Glide.with(this).load(url.orEmpty()).apply(options).into(this)
}
/**
 * Only the radius transform is applied, with no placeholder or error drawable set.
 */
fun ImageView.loadResourceTransformed(resId: Int, radius: Float = 0f) {
    Glide.with(this)
        .load(resId)
        .apply(createTransform(radius))
        .into(this)
}
fun ImageView.loadUrlTransformed(url: String?, radius: Float = 0f) {
    Glide.with(this)
        .load(url.orEmpty())
        .apply(createTransform(radius))
        .into(this)
}
/**
 * buildRequestOptions is applied after the drawables are set here, and it supplies the same
 * default drawables again.
 */
fun ImageView.loadUrlDefault(url: String?) {
    Glide.with(this)
        .load(url.orEmpty())
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .apply(buildRequestOptions())
        .into(this)
}
/**
 * Glide.with(fragment) ties the request to the fragment's lifecycle rather than the view's.
 */
fun ImageView.loadWithFragment(url: String?, fragment: Fragment) {
    Glide.with(fragment)
        .load(url.orEmpty())
        .apply(buildRequestOptions())
        .into(this)
}
fun ImageView.loadUrlNoAnimation(url: String?) {
    // The request is bound to the view's context, and a null url reaches load unchanged.
    Glide.with(context)
        .load(url)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.img_load))
        .error(ContextCompat.getDrawable(context, R.drawable.load_failed))
        .skipMemoryCache(false)
        .dontAnimate()
        .into(this)
}
/**
 * The url is not passed through orEmpty, and the rounded options cover all corners with radius in
 * dp.
 */
fun ImageView.loadWithFragmentRounded(url: String?, fragment: Fragment, radius: Float = 0f) {
    Glide.with(fragment)
        .load(url)
        .apply(roundedOptions(radius, cornerType = RoundedCornersTransformation.CornerType.ALL))
        .into(this)
}
