// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog): the tip/wait box. The members
// carry the names the app's code calls: u(activity) starts one; K(cancelable), X(type), Q(text)
// and P(string resource) set it up; k() shows it as a tip that closes itself, e0() as a wait box
// that stays until v() or dismiss() closes it.
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.TipWindow;

public class TipDialog {
    public enum TYPE {
        WARNING, SUCCESS, ERROR, OTHER
    }

    private final AppCompatActivity mActivity;
    private boolean mCancelable;
    private TYPE mType;
    private CharSequence mMessage;

    private TipDialog(AppCompatActivity activity) {
        mActivity = activity;
    }

    public static TipDialog u(AppCompatActivity activity) {
        return new TipDialog(activity);
    }

    public TipDialog K(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public TipDialog X(TYPE type) {
        mType = type;
        return this;
    }

    public TipDialog Q(CharSequence message) {
        mMessage = message;
        return this;
    }

    public TipDialog P(int messageResId) {
        mMessage = mActivity == null ? null : mActivity.getString(messageResId);
        return this;
    }

    /** Shows a tip (with its type's mark) that closes itself. */
    public TipDialog k() {
        if (mActivity != null) {
            TipWindow.show(mActivity, mMessage, markOf(mType), mCancelable, true);
        }
        return this;
    }

    /** Shows a wait box (a spinner, or the type's mark when one is set) that stays open. */
    public TipDialog e0() {
        if (mActivity != null) {
            int mark = mType == null ? TipWindow.MARK_WAIT : markOf(mType);
            TipWindow.show(mActivity, mMessage, mark, mCancelable, false);
        }
        return this;
    }

    public static void v() {
        TipWindow.dismiss();
    }

    public static void dismiss() {
        TipWindow.dismiss();
    }

    static int markOf(TYPE type) {
        if (type == null) {
            return TipWindow.MARK_NONE;
        }
        switch (type) {
            case SUCCESS:
                return TipWindow.MARK_SUCCESS;
            case WARNING:
                return TipWindow.MARK_WARNING;
            case ERROR:
                return TipWindow.MARK_ERROR;
            default:
                return TipWindow.MARK_NONE;
        }
    }
}
