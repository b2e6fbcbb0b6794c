// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog): the tip box under the short
// names the app's code calls: d.a(context) starts one, a(cancelable), a(type) and b(text) set it
// up, g() shows it; it closes itself after a moment.
package com.kongzue.dialog.b;

import android.content.Context;

import com.kongzue.dialog.util.TipWindow;

public class d {
    public enum b_2 {
        WARNING, SUCCESS, ERROR, OTHER
    }

    private final Context mContext;
    private boolean mCancelable;
    private b_2 mType;
    private CharSequence mMessage;

    private d(Context context) {
        mContext = context;
    }

    public static d a(Context context) {
        return new d(context);
    }

    public d a(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public d a(b_2 type) {
        mType = type;
        return this;
    }

    public d b(CharSequence message) {
        mMessage = message;
        return this;
    }

    public d g() {
        int mark = TipWindow.MARK_NONE;
        if (mType == b_2.SUCCESS) {
            mark = TipWindow.MARK_SUCCESS;
        } else if (mType == b_2.WARNING) {
            mark = TipWindow.MARK_WARNING;
        } else if (mType == b_2.ERROR) {
            mark = TipWindow.MARK_ERROR;
        }
        TipWindow.show(mContext, mMessage, mark, mCancelable, true);
        return this;
    }
}
