package cool.dingstock.appbase.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Hands out the builder of the app's plain alert dialogs.
 */
public final class AlertDialogFactory {

    private AlertDialogFactory() {
    }

    public static AlertDialog.Builder create(Context context) {
        return new AlertDialog.Builder(context);
    }
}
