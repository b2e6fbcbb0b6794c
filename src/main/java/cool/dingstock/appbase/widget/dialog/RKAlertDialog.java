package cool.dingstock.appbase.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builder of the app's plain alert dialogs for a page that may have left its activity.
 */
public final class RKAlertDialog {

    private RKAlertDialog() {
    }

    /**
     * A builder for the context, or null when there is none (a detached fragment).
     */
    public static AlertDialog.Builder createBuilder(Context context) {
        if (context == null) {
            return null;
        }
        return AlertDialogFactory.create(context);
    }
}
