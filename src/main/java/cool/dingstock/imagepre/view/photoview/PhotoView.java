/*
 * Forwards its three constructors to AppCompatImageView without adding behavior;
 * ImagePreviewAdapter creates it in code, sets FIT_CENTER scaling and a click listener, and loads
 * thumbnails and originals into it with Glide.
 */
package cool.dingstock.imagepre.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The animated-image (GIF) view of an image preview page.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
