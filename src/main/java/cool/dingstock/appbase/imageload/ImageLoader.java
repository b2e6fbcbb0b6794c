/*
 * Turns a chain of Request calls into one Glide load. The static load overloads only wrap the
 * model in a Request, and its setters only record choices in fields. Nothing reaches Glide until
 * into(), which checks the view's context, builds RequestOptions through options() and takes the
 * Bitmap or Drawable path. into() leaves the fields unchanged, so one Request can be put into more
 * than one view. Where two setters compete, the later call or a fixed priority decides, as noted
 * at each one.
 */
package cool.dingstock.appbase.imageload;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cool.dingstock.appbase.R;

/**
 * The app's image loading, over Glide: {@code ImageLoader.load(url).centerCrop().roundCorner(4f)
 * .into(imageView)}. A request collects its scaling, shape (circle or rounded corners, radii in
 * dp), placeholder, error image, cache and animation choices and runs when put into a view. By
 * default a request shows the loading placeholder and the failure image.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static Request load(String url) {
        return new Request(url);
    }

    public static Request load(@DrawableRes int resId) {
        return new Request(resId);
    }

    public static Request load(Uri uri) {
        return new Request(uri);
    }

    public static Request load(File file) {
        return new Request(file);
    }

    /**
     * String, int, Uri and File arguments pick their own overloads; any other type lands here,
     * including a boxed Integer, since Java tries matches without unboxing before it would choose
     * load(int). The object is handed to Glide unchanged.
     */
    public static Request load(Object model) {
        return new Request(model);
    }

    /**
     * loadUrl, loadResource and loadFile are named forms of the matching load overloads.
     */
    public static Request loadUrl(String url) {
        return new Request(url);
    }

    public static Request loadResource(@DrawableRes int resId) {
        return new Request(resId);
    }

    public static Request loadFile(File file) {
        return new Request(file);
    }

    /** One image request being set up. */
    public static final class Request {
        private final Object model;
        /**
         * centerCrop and fitCenter exclude each other: each setter clears the other, so the last
         * call wins; with neither set, options adds no scaling transformation.
         */
        private boolean centerCrop;
        private boolean fitCenter;
        private boolean circle;
        private float radiusDp;
        /**
         * Read only when circle is off and radiusDp is not above 0, so an earlier roundCorner call
         * hides these radii.
         */
        private float[] cornersDp;
        private Integer radiusColor;
        /**
         * Both images are on unless changed; null here means options adds no placeholder, and null
         * in errorRes would mean no error image.
         */
        private Integer placeholderRes = R.drawable.img_load;
        private Integer errorRes = R.drawable.load_failed;
        /**
         * crossFade and noAnimation are cleared by each other's setters; crossFade is off by
         * default and only takes effect on the Drawable path of into.
         */
        private boolean crossFade;
        private boolean noAnimation;
        private boolean skipMemory;
        private boolean skipDisk;
        /**
         * Used only when both are above 0; otherwise blurRadius may choose the size.
         */
        private int width;
        private int height;
        private boolean thumbnail;
        private boolean asBitmap;
        private int blurRadius;
        private Integer borderColor;
        private int borderWidthDp;

        Request(Object model) {
            this.model = model;
        }

        public Request centerCrop() {
            centerCrop = true;
            fitCenter = false;
            return this;
        }

        public Request fitCenter() {
            fitCenter = true;
            centerCrop = false;
            return this;
        }

        /** A border of widthDp in color around a circle() image. */
        public Request setBorder(@ColorInt int color, int widthDp) {
            // Both values are kept but read only when circle() is set and widthDp is above 0; a
            // circle without them gets a plain CircleCrop.
            this.borderColor = color;
            this.borderWidthDp = widthDp;
            return this;
        }

        /**
         * Nothing turns this off again; a circle takes the place of any roundCorner or corners
         * radii.
         */
        public Request circle() {
            circle = true;
            return this;
        }

        public Request asCircle() {
            return circle();
        }

        /**
         * into then loads a Bitmap, on a path that adds no cross-fade even if crossFade() was
         * called.
         */
        public Request asBitmap() {
            asBitmap = true;
            return this;
        }

        /** Shows a quarter-size version of the image first, for thumbnails in grids. */
        public Request asThumbnail() {
            thumbnail = true;
            return this;
        }

        /** Rounded corners of the given radius in dp. */
        public Request roundCorner(float radiusDp) {
            // A later call replaces the radius; a radius of 0 or less turns this shape off and
            // lets corners() apply. The alias methods below all end here.
            this.radiusDp = radiusDp;
            return this;
        }

        /** Rounded corners of their own radius in dp: top-left, top-right, bottom-right, bottom-left. */
        public Request corners(float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp) {
            this.cornersDp = new float[]{topLeftDp, topRightDp, bottomRightDp, bottomLeftDp};
            return this;
        }

        public Request radius(float radiusDp) {
            return roundCorner(radiusDp);
        }

        public Request radial(float radiusDp) {
            return roundCorner(radiusDp);
        }

        public Request corner(float radiusDp) {
            return roundCorner(radiusDp);
        }

        public Request cornerRadius(float radiusDp) {
            return roundCorner(radiusDp);
        }

        /** Rounded corners of the common 4dp radius. */
        public Request rounded() {
            return roundCorner(4f);
        }

        public Request roundedCorner() {
            return rounded();
        }

        public Request roundedCorners() {
            return rounded();
        }

        /** Rounded corners with the colour behind them (the view's background shows it). */
        public Request roundCornerWithColor(float radiusDp, @ColorInt int color) {
            // The colour stays set even if a later call changes the radius, and into paints it as
            // the view's background before the load starts.
            this.radiusColor = color;
            return roundCorner(radiusDp);
        }

        public Request setCornerRadius(float radiusDp) {
            return roundCorner(radiusDp);
        }

        public Request cornerWithColor(float radiusDp, @ColorInt int color) {
            return roundCornerWithColor(radiusDp, color);
        }

        public Request radiusWithColor(float radiusDp, @ColorInt int color) {
            return roundCornerWithColor(radiusDp, color);
        }

        public Request placeholder(@DrawableRes int resId) {
            placeholderRes = resId;
            return this;
        }

        public Request defaultPlaceholder() {
            placeholderRes = R.drawable.img_load;
            return this;
        }

        public Request noPlaceholder() {
            placeholderRes = null;
            return this;
        }

        public Request error(@DrawableRes int resId) {
            errorRes = resId;
            return this;
        }

        /** The defaults: loading placeholder, failure image, cross-fade. */
        public Request withDefaultOptions() {
            placeholderRes = R.drawable.img_load;
            errorRes = R.drawable.load_failed;
            crossFade = true;
            return this;
        }

        public Request crossFade() {
            crossFade = true;
            noAnimation = false;
            return this;
        }

        public Request noAnimation() {
            noAnimation = true;
            crossFade = false;
            return this;
        }

        public Request dontAnimate() {
            return noAnimation();
        }

        /**
         * Skips the memory cache and, through DiskCacheStrategy.NONE, both reading and writing the
         * disk cache.
         */
        public Request skipCache() {
            skipMemory = true;
            skipDisk = true;
            return this;
        }

        public Request skipMemoryCache() {
            skipMemory = true;
            return this;
        }

        public Request skipDiskCache() {
            skipDisk = true;
            return this;
        }

        /** Loads the image at this size in pixels. */
        public Request resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Softens the image by loading it small (the stronger the radius 1..25, the smaller) and letting the view scale it up. */
        public Request blur(int radius) {
            this.blurRadius = radius;
            return this;
        }

        /**
         * Builds fresh options from the fields on each call: at most one scaling transformation,
         * then at most one shape, chosen as circle first, then a single radius, then per-corner
         * radii. Example: centerCrop() with roundCorner(4f) at density 2.75 gives CenterCrop and
         * RoundedCorners(11), combined in that order.
         */
        RequestOptions options(Resources res) {
            List<Transformation<Bitmap>> transforms = new ArrayList<>();
            if (centerCrop) {
                transforms.add(new CenterCrop());
            } else if (fitCenter) {
                transforms.add(new FitCenter());
            }
            if (circle) {
                if (borderColor != null && borderWidthDp > 0) {
                    // Example: a 2dp border at density 2.75 is 5.5, rounded to 6 px.
                    int borderPx = Math.round(borderWidthDp * res.getDisplayMetrics().density);
                    transforms.add(new jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation(borderPx, borderColor));
                } else {
                    transforms.add(new CircleCrop());
                }
            } else if (radiusDp > 0) {
                // A small radius can round to 0 px, which Glide's RoundedCorners rejects, so at
                // least 1 px is used; 0.1dp at density 1 becomes 1 px.
                int px = Math.max(1, Math.round(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, radiusDp, res.getDisplayMetrics())));
                transforms.add(new RoundedCorners(px));
            } else if (cornersDp != null) {
                // Per-corner radii stay as float pixels, without rounding.
                float d = res.getDisplayMetrics().density;
                transforms.add(new com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(
                        cornersDp[0] * d, cornersDp[1] * d, cornersDp[2] * d, cornersDp[3] * d));
            }
            RequestOptions options = new RequestOptions();
            // One transformation is applied as it is; several are wrapped in a MultiTransformation
            // that runs them in list order; none leaves the options without a transformation.
            if (transforms.size() == 1) {
                options = options.transform(transforms.get(0));
            } else if (transforms.size() > 1) {
                options = options.transform(new MultiTransformation<>(transforms));
            }
            if (placeholderRes != null) {
                options = options.placeholder(placeholderRes);
            }
            if (errorRes != null) {
                options = options.error(errorRes);
            }
            if (skipMemory) {
                options = options.skipMemoryCache(true);
            }
            if (skipDisk) {
                options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            } else if (blurRadius > 0) {
                // The blur radius is clamped to 1..25, and 200 divided by it gives the side, never
                // below 8: radius 5 loads at 40x40, radius 25 or above at 8x8, radius 1 at
                // 200x200. A resize() with both sides above 0 wins over this.
                int side = Math.max(8, 200 / Math.max(1, Math.min(25, blurRadius)));
                options = options.override(side, side);
            }
            if (noAnimation) {
                options = options.dontAnimate();
            }
            return options;
        }

        /**
         * Unwraps ContextWrapper layers until an Activity is found, which counts as live while it
         * is not destroyed, even if it is finishing. A context that reaches a base that is not a
         * wrapper, with no Activity on the way, counts as live when it is not null.
         */
        private static boolean hasLiveContext(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return !((Activity) context).isDestroyed();
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context != null;
        }

        /** Starts the load into the view (nothing happens for a view without a live context). */
        public void into(ImageView view) {
            if (view == null || !hasLiveContext(view.getContext())) {
                return;
            }
            if (radiusColor != null) {
                view.setBackgroundColor(radiusColor);
            }
            // Every dp value is converted with the density of the view's resources at this point,
            // not when the setters ran.
            RequestOptions options = options(view.getResources());
            if (asBitmap) {
                RequestBuilder<Bitmap> builder = Glide.with(view).asBitmap().load(model).apply(options);
                if (thumbnail) {
                    // The thumbnail is the same model loaded at a quarter of the target size and
                    // shown until the full image arrives.
                    builder = builder.thumbnail(0.25f);
                }
                builder.into(view);
                return;
            }
            RequestBuilder<Drawable> builder = Glide.with(view).load(model).apply(options);
            if (crossFade) {
                builder = builder.transition(DrawableTransitionOptions.withCrossFade());
            }
            if (thumbnail) {
                builder = builder.thumbnail(0.25f);
            }
            builder.into(view);
        }
    }
}
