/*
 * The activity shows the image from the path in a SubsamplingScaleImageView. Its minimum zoom is
 * centre-crop, so the image always fills the view at its smallest zoom. On done, ClipView's square
 * is mapped from view coordinates into source-image pixels and clamped to the image. It is decoded
 * straight from the file with BitmapRegionDecoder, using power-of-two sampling and a final scale
 * down to MAX_SIDE, and written to the cache. Failures show a toast and keep the activity open.
 */
package cool.dingstock.appbase.widget.clip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.BindView;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.R2;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;

/**
 * Square crop of one image (route /common/clip, the file path in the "image" extra): the user
 * moves and zooms the image under the crop frame, done saves the framed part (at most 800 px a
 * side, JPEG) into the cache and returns its path as "clipUrl" with RESULT_OK.
 */
public class DCClipActivity extends DCActivity<BasePresenter> {

    public static final String KEY_IMAGE = "image";
    public static final String KEY_RESULT = "clipUrl";
    /**
     * Longest side of the saved crop, in pixels.
     */
    private static final int MAX_SIDE = 800;

    @BindView(R2.id.common_activity_clip_siv)
    SubsamplingScaleImageView siv;

    @BindView(R2.id.common_activity_clip_done_txt)
    TextView doneTxt;

    @BindView(R2.id.common_activity_clip_view)
    ClipView clipView;

    private String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_clip;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        imagePath = getIntent().getStringExtra(KEY_IMAGE);
        // A missing or empty extra ends the activity at once with a toast and no result set.
        if (TextUtils.isEmpty(imagePath)) {
            showToastShort("图片不存在");
            finish();
            return;
        }
        siv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        siv.setImage(ImageSource.uri(imagePath));
        doneTxt.setOnClickListener(v -> clip());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected String moduleTag() {
        return "COMMON";
    }

    private void clip() {
        // Taps before the image has loaded are ignored, since the view-to-image mapping needs a
        // known scale.
        if (!siv.isReady()) {
            return;
        }
        RectF frame = clipView.clipRect();
        // Gives pixel coordinates in the full source image. At zoom 0.5, where one view pixel
        // shows two image pixels, and with no pan, view x 40 maps to source x 80.
        PointF topLeft = siv.viewToSourceCoord(frame.left, frame.top);
        PointF bottomRight = siv.viewToSourceCoord(frame.right, frame.bottom);
        if (topLeft == null || bottomRight == null) {
            return;
        }
        Rect region = new Rect(Math.round(topLeft.x), Math.round(topLeft.y),
                Math.round(bottomRight.x), Math.round(bottomRight.y));
        // Clamps the region to the image bounds, so the region can end up non-square when the
        // frame lies partly off the image.
        region.intersect(0, 0, siv.getSWidth(), siv.getSHeight());
        // The file name carries the current millisecond, so each crop gets its own cache file.
        File out = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try {
            // An IOException from opening the decoder or writing the file ends in the same failure
            // toast.
            Bitmap bitmap = decodeRegion(region);
            if (bitmap == null) {
                showToastShort("裁剪失败");
                return;
            }
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
        } catch (IOException e) {
            showToastShort("裁剪失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_RESULT, out.getAbsolutePath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private Bitmap decodeRegion(Rect region) throws IOException {
        // An empty region decodes to null, which clip reports as a failure.
        if (region.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int side = Math.max(region.width(), region.height());
        options.inSampleSize = 1;
        // The sample size doubles while the sampled side is over 1600. Example: a side of 5000
        // gives 1 (5000 > 1600), then 2 (2500 > 1600), then 4 (1250), and stops. Whenever sampling
        // happens, the sampled side lies between 800 and 1600, so memory stays low and the final
        // scale-down still has enough pixels.
        while (side / options.inSampleSize > MAX_SIDE * 2) {
            options.inSampleSize *= 2;
        }
        @SuppressWarnings("deprecation")
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(imagePath, false);
        try {
            Bitmap bitmap = decoder.decodeRegion(region, options);
            if (bitmap != null && Math.max(bitmap.getWidth(), bitmap.getHeight()) > MAX_SIDE) {
                // Example: a 1250×1250 decode gives 800 / 1250 = 0.64 and becomes 800×800.
                float scale = MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            return bitmap;
        } finally {
            // Frees the native decoder in finally, even when decoding throws.
            decoder.recycle();
        }
    }
}
