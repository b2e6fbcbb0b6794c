/*
 * Shows toasts from any thread, using a custom layout placed near the top of the screen. A
 * singleton routes each request through postToast, which drops empty messages. It shows the toast
 * at once when called on the main thread and otherwise posts the work to a main-looper Handler.
 * showToastWithAppContext uses the library's application context instead of one supplied by the
 * caller.
 */
package cool.dingstock.lib_base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cool.dingstock.lib_base.BaseLibrary;
import cool.dingstock.lib_base.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ToastUtil {

    /**
     * Bound to the main looper so that toasts requested from background threads run on the UI
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on
     * the first getInstance call.
     */
    private static class SingletonHolder {
        private static ToastUtil INSTANCE = new ToastUtil();

        static ToastUtil getInstance() {
            return INSTANCE;
        }
    }

    public static ToastUtil getInstance() {
        return SingletonHolder.getInstance();
    }

    private void showToastNow(Context context, String msg, int len) {
        if (context != null) {
            Toast toast = Toast.makeText(context, msg, len);
            // Places the toast 20 dp below the top edge, converted to pixels for this context's
            // density.
            toast.setGravity(Gravity.TOP, 0, AutoSizeUtils.dp2px(context, 20));
            // Inflated with no parent. The layout must contain a TextView with id tv, which
            // receives the message text.
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view_layout, null, false);
            TextView tv = toastView.findViewById(R.id.tv);
            tv.setText(msg);
            toast.setView(toastView);
            toast.show();
        }
    }

    public void showShortToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        postToast(context, msg, Toast.LENGTH_SHORT);
    }

    public void showToastWithAppContext(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        postToast(BaseLibrary.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
    }


    public void postToast(Context context, final String msg, final int len) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Compares the calling thread's looper with the main one. A thread without a looper gets
        // null here and takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastNow(context, msg, len);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchShowToast(ToastUtil.this, context, msg, len);
                }
            });
        }
    }

    static void dispatchShowToast(ToastUtil toastUtil, Context context, String msg, int len) {
        toastUtil.showToastNow(context, msg, len);
    }

}
