package cool.dingstock.appbase.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import cool.dingstock.appbase.databinding.CommonLayoutToastBinding;

/**
 * Toast shown at the top of the screen in the app's toast layout (common_layout_toast).
 */
public final class TopToast {

    private TopToast() {
    }

    /**
     * Shows the text at the top for the given duration (Toast.LENGTH_SHORT or LENGTH_LONG).
     * Nothing is shown without a context or text.
     */
    @SuppressWarnings("deprecation")
    public static void showToast(Context context, String text, int duration) {
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        CommonLayoutToastBinding binding = CommonLayoutToastBinding.inflate(LayoutInflater.from(app));
        binding.message.setText(text);
        Toast toast = new Toast(app);
        toast.setView(binding.getRoot());
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }
}
