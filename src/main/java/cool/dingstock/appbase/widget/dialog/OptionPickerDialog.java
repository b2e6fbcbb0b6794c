package cool.dingstock.appbase.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A dialog listing options to pick one of; the choice (its text and index) goes to the listener
 * and closes the dialog.
 */
public final class OptionPickerDialog {

    public interface OnOptionSelectedListener {
        void onSelected(String option, int position);
    }

    private OptionPickerDialog() {
    }

    public static AlertDialog show(Context context, String title, List<String> options, OnOptionSelectedListener listener) {
        return show(context, title, options, listener, true);
    }

    public static AlertDialog show(Context context, String title, List<String> options,
                                   OnOptionSelectedListener listener, boolean cancelable) {
        String[] entries = options == null ? new String[0] : options.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setItems(entries, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelected(entries[which], which);
                    }
                    dialog.dismiss();
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }
}
