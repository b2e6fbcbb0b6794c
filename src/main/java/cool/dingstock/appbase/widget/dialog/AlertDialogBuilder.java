package cool.dingstock.appbase.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * A notice dialog (title, message, one button) whose button becomes usable only after a wait of
 * some seconds, counting down on the button; pressing it runs the listener and closes the dialog.
 */
public final class AlertDialogBuilder {

    private final Context context;
    private String title;
    private String message;
    private String buttonText;
    private int waitSeconds;
    private View.OnClickListener listener;

    private AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public static AlertDialogBuilder with(Context context) {
        return new AlertDialogBuilder(context);
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /** The button: its text ("我知道了" when empty), the seconds before it can be pressed, its action. */
    public AlertDialogBuilder setButton(String text, int waitSeconds, View.OnClickListener listener) {
        this.buttonText = TextUtils.isEmpty(text) ? "我知道了" : text;
        this.waitSeconds = Math.max(0, waitSeconds);
        this.listener = listener;
        return this;
    }

    public AlertDialogBuilder setConfirmButton(String text, int waitSeconds, View.OnClickListener listener) {
        return setButton(text, waitSeconds, listener);
    }

    public AlertDialog show() {
        String text = buttonText == null ? "我知道了" : buttonText;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(text, null)
                .create();
        dialog.setOnShowListener(d -> {
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            });
            if (waitSeconds > 0) {
                button.setEnabled(false);
                new CountDownTimer(waitSeconds * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        button.setText(text + "(" + (millisUntilFinished / 1000 + 1) + ")");
                    }

                    @Override
                    public void onFinish() {
                        button.setText(text);
                        button.setEnabled(true);
                    }
                }.start();
            }
        });
        dialog.show();
        return dialog;
    }
}
