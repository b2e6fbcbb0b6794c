/*
 * Passes both constructors straight to SubsamplingScaleImageView and adds no behavior, so it acts
 * exactly like that library view wherever a preview page places it.
 */
package cool.dingstock.imagepre.view.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * The large-image view of an image preview page: a SubsamplingScaleImageView.
 */
public class SubsamplingScaleImageViewDragClose extends SubsamplingScaleImageView {

    public SubsamplingScaleImageViewDragClose(Context context) {
        super(context);
    }

    public SubsamplingScaleImageViewDragClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
