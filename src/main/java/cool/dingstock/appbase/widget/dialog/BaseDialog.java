/*
 * Dialog built from a layout: the constructor inflates getLayoutId() into rootView, makes it the
 * content, runs initViews() and then lets applyWindowLayout() place the window. Views are ready as
 * soon as the dialog is constructed, before it is shown.
 */
package cool.dingstock.appbase.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import cool.dingstock.appbase.R;

public abstract class BaseDialog extends Dialog {

    protected View rootView;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null, false);
        setContentView(rootView);
        initViews();
        Window window = getWindow();
        if (window != null) {
            applyWindowLayout(window);
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    /** Sizes and places the dialog's window; the default leaves the theme's placement. */
    public void applyWindowLayout(Window window) {
    }
}
