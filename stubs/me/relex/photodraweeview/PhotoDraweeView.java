/*
 * Stand-in for PhotoDraweeView (me.relex.photodraweeview): a Fresco SimpleDraweeView for viewing
 * one whole photo. setPhotoUri loads the image through Fresco; the user can pinch to zoom (1x to 3x),
 * double-tap to switch between 1x and 2x, and drag a zoomed photo within its bounds. A single
 * tap is reported to the OnPhotoTapListener.
 */
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MIN_SCALE = 1f;
    /**
     * PhotoDraweeView's own default middle zoom is 1.75; this stub uses 2.
     */
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final Matrix matrix = new Matrix();
    private final RectF imageBounds = new RectF();
    private final RectF mapped = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;
    private int imageWidth;
    private int imageHeight;

    public PhotoDraweeView(Context context) {
        super(context);
        initGestures(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestures(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestures(context);
    }

    private void initGestures(Context context) {
        // the whole photo, fitted and centred (a drawee crops it to the view by default)
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener != null) {
                    RectF rect = displayRect();
                    if (rect.contains(e.getX(), e.getY())) {
                        onPhotoTapListener.onPhotoTap(PhotoDraweeView.this,
                                (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The library's double-tap cycles through the minimum, middle and maximum zoom;
                // this stub only switches between 1x and 2x.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                matrix.postScale(factor, factor, e.getX(), e.getY());
                keepInBounds();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= MIN_SCALE) return false;
                matrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    /** Loads the photo at uri and shows it unzoomed. */
    public void setPhotoUri(Uri uri, Context context) {
        matrix.reset();
        imageWidth = 0;
        imageHeight = 0;
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo != null) {
                            imageWidth = imageInfo.getWidth();
                            imageHeight = imageInfo.getHeight();
                            matrix.reset();
                            invalidate();
                        }
                    }
                })
                .build());
    }

    /** Current zoom factor, 1 when unzoomed. */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Where the photo is drawn in view coordinates (the whole view until its size is known). */
    private RectF displayRect() {
        float w = getWidth();
        float h = getHeight();
        if (imageWidth > 0 && imageHeight > 0 && w > 0 && h > 0) {
            float fit = Math.min(w / imageWidth, h / imageHeight);
            float dw = imageWidth * fit;
            float dh = imageHeight * fit;
            imageBounds.set((w - dw) / 2f, (h - dh) / 2f, (w + dw) / 2f, (h + dh) / 2f);
        } else {
            imageBounds.set(0, 0, w, h);
        }
        matrix.mapRect(mapped, imageBounds);
        return mapped;
    }

    /** Moves the zoomed photo so no empty edge shows where the photo could cover the view. */
    private void keepInBounds() {
        RectF rect = displayRect();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
