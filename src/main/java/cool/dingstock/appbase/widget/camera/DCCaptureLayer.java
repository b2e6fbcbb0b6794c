/*
 * The layer turns three taps into Listener calls and owns its two visibility states. The shooting
 * state is set at construction and again when back is tapped, before onRetake. The shutter does
 * not switch states itself, so the host calls showShot once a shot is ready. Done leaves the state
 * as it is.
 */
package cool.dingstock.appbase.widget.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cool.dingstock.appbase.databinding.CommonCaptureLayerBinding;

/**
 * Controls under the camera preview: the shutter while shooting; after a shot, back (shoot again)
 * and done.
 */
public class DCCaptureLayer extends RelativeLayout {

    public interface Listener {
        void onCapture();

        void onRetake();

        void onDone();
    }

    private final CommonCaptureLayerBinding binding;
    /**
     * Null until setListener is called. Until then, taps change only the visibility.
     */
    private Listener listener;

    public DCCaptureLayer(Context context) {
        this(context, null);
    }

    public DCCaptureLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DCCaptureLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CommonCaptureLayerBinding.inflate(LayoutInflater.from(context), this, true);
        // The shutter does not switch to the shot state itself, so after a failed shot the shutter
        // stays available.
        binding.actionIv.setOnClickListener(v -> {
            if (listener != null) listener.onCapture();
        });
        binding.backTxt.setOnClickListener(v -> {
            // The switch back to shooting happens before onRetake, so the shutter already shows
            // while the preview restarts.
            showShooting();
            if (listener != null) listener.onRetake();
        });
        binding.doneTxt.setOnClickListener(v -> {
            if (listener != null) listener.onDone();
        });
        showShooting();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shutter shown, back and done hidden. */
    public void showShooting() {
        binding.actionIv.setVisibility(View.VISIBLE);
        binding.doneLayer.setVisibility(View.GONE);
        binding.backTxt.setVisibility(View.GONE);
    }

    /** A shot is waiting: back and done shown, shutter hidden. */
    public void showShot() {
        binding.actionIv.setVisibility(View.GONE);
        binding.doneLayer.setVisibility(View.VISIBLE);
        binding.backTxt.setVisibility(View.VISIBLE);
    }
}
