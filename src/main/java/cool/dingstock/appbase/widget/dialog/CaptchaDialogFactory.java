package cool.dingstock.appbase.widget.dialog;

/**
 * Callbacks of the human-verification (captcha) dialog.
 */
public final class CaptchaDialogFactory {

    private CaptchaDialogFactory() {
    }

    /** Told when the user closes the verification without finishing it. */
    public interface OnVerifyCancelListener {
        void onVerifyCancel();
    }
}
