// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog): the wait (loading) box under the
// short names the app's code calls: e.a(context) starts one, b(text or string resource) and
// a(cancelable) set it up, h() shows it, and e.i() closes it.
package com.kongzue.dialog.b;

import android.content.Context;

import com.kongzue.dialog.util.TipWindow;

public class e {
    private final Context mContext;
    private boolean mCancelable;
    private CharSequence mMessage;

    private e(Context context) {
        mContext = context;
    }

    public static e a(Context context) {
        return new e(context);
    }

    public e a(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public e b(CharSequence message) {
        mMessage = message;
        return this;
    }

    public e b(int messageResId) {
        mMessage = mContext.getString(messageResId);
        return this;
    }

    public e h() {
        TipWindow.show(mContext, mMessage, TipWindow.MARK_WAIT, mCancelable, false);
        return this;
    }

    public static void i() {
        TipWindow.dismiss();
    }
}
