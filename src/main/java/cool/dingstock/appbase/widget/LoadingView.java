/*
 * A FrameLayout holding one indeterminate ProgressBar centred in it. startLoading makes both this
 * view and the bar visible, stopLoading hides only the bar, and isLoading is true only while both
 * are visible.
 */
package cool.dingstock.appbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A small spinning indicator: startLoading shows and spins it, stopLoading hides it.
 */
public class LoadingView extends FrameLayout {

    private final ProgressBar progressBar;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        // The container's own visibility is left as it is, so it keeps its place in the layout.
        progressBar.setVisibility(GONE);
    }

    public boolean isLoading() {
        return getVisibility() == VISIBLE && progressBar.getVisibility() == VISIBLE;
    }
}
