package cool.dingstock.appbase.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with one line of text input and two buttons. The buttons hand the text typed and the
 * dialog to their listeners; the positive one leaves closing to its listener (so it can keep the
 * dialog open for bad input), the negative one closes it.
 */
public class InputDialog {

    public interface OnInputClickListener {
        void onClick(String text, InputDialog dialog);
    }

    private final AlertDialog dialog;
    private final EditText editText;

    private InputDialog(InputDialogBuilder builder) {
        editText = new EditText(builder.context);
        editText.setSingleLine(true);
        if (!TextUtils.isEmpty(builder.hint)) {
            editText.setHint(builder.hint);
        }
        FrameLayout box = new FrameLayout(builder.context);
        int pad = (int) (20 * builder.context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, 0);
        box.addView(editText);
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context).setView(box);
        if (!TextUtils.isEmpty(builder.title)) {
            b.setTitle(builder.title);
        }
        if (!TextUtils.isEmpty(builder.message)) {
            b.setMessage(builder.message);
        }
        b.setPositiveButton(builder.positiveText, null);
        b.setNegativeButton(builder.negativeText, (d, which) -> {
            if (builder.negativeListener != null) {
                builder.negativeListener.onClick(getText(), this);
            }
            d.dismiss();
        });
        dialog = b.create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (builder.positiveListener != null) {
                builder.positiveListener.onClick(getText(), this);
            } else {
                dismiss();
            }
        }));
    }

    public static InputDialogBuilder builder(Context context) {
        return new InputDialogBuilder(context);
    }

    public String getText() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class InputDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private String hint;
        private String positiveText = "确定";
        private String negativeText = "取消";
        private OnInputClickListener positiveListener;
        private OnInputClickListener negativeListener;

        public InputDialogBuilder(Context context) {
            this.context = context;
        }

        public InputDialogBuilder title(String title) {
            this.title = title;
            return this;
        }

        public InputDialogBuilder setTitle(String title) {
            return title(title);
        }

        public InputDialogBuilder message(String message) {
            this.message = message;
            return this;
        }

        public InputDialogBuilder setMessage(String message) {
            return message(message);
        }

        public InputDialogBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public InputDialogBuilder hint(String hint) {
            return setHint(hint);
        }

        public InputDialogBuilder positiveButton(String text, OnInputClickListener listener) {
            if (text != null) {
                this.positiveText = text;
            }
            this.positiveListener = listener;
            return this;
        }

        public InputDialogBuilder setPositiveButton(String text, OnInputClickListener listener) {
            return positiveButton(text, listener);
        }

        public InputDialogBuilder negativeButton(String text, OnInputClickListener listener) {
            if (text != null) {
                this.negativeText = text;
            }
            this.negativeListener = listener;
            return this;
        }

        public InputDialogBuilder setNegativeButton(String text, OnInputClickListener listener) {
            return negativeButton(text, listener);
        }

        public InputDialog build() {
            return new InputDialog(this);
        }

        public InputDialog show() {
            InputDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
