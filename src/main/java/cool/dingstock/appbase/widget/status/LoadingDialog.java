package cool.dingstock.appbase.widget.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayDeque;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.stateview.StatusView;

/**
 * Loading / empty / error overlay of a {@link cool.dingstock.appbase.mvp.DCActivity} screen,
 * covering the screen's root view below its title bar; it hands the work to a {@link StatusView}.
 */
public class LoadingDialog {

    private final StatusView statusView;

    private LoadingDialog(StatusView statusView) {
        this.statusView = statusView;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The page's title bar under root (the nearest shown TitleBar, title_bar view or app bar), which the overlay leaves uncovered; null if none. */
    public static View titleBarOf(ViewGroup root) {
        ArrayDeque<View> next = new ArrayDeque<>();
        if (root != null) next.add(root);
        while (!next.isEmpty()) {
            View v = next.poll();
            if (v.getVisibility() == View.GONE) continue;
            if (v != root && (v instanceof TitleBar || v.getId() == R.id.title_bar || v instanceof AppBarLayout)) return v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) next.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    public void showLoading() {
        statusView.showLoading();
    }

    public void hideLoading() {
        statusView.hideLoading();
    }

    public void showEmpty() {
        statusView.showEmpty();
    }

    public void showEmpty(String msg) {
        statusView.showEmpty(msg);
    }

    public void hideEmpty() {
        statusView.hideEmpty();
    }

    public void showError() {
        statusView.showError();
    }

    public void showError(String msg) {
        statusView.showError(msg);
    }

    public void hideError() {
        statusView.hideError();
    }

    public void setOnErrorClick(View.OnClickListener listener) {
        statusView.setOnRetryClickListener(listener);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        statusView.setOnRetryClickListener(listener);
    }

    public void destroy() {
        statusView.release();
    }

    public static class Builder {
        private Context context;
        private View rootView;
        private Integer backgroundColor;
        private int marginTop;
        private int width;
        private int height;
        private View below;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder rootView(ViewGroup rootView) {
            this.rootView = rootView;
            return this;
        }

        /** The view the overlay covers (same as rootView) [price]. */
        public Builder target(View view) {
            this.rootView = view;
            return this;
        }

        public Builder parent(ViewGroup parent) {
            return target(parent);
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** Leaves px at the top of the root view uncovered [price]. */
        public Builder marginTop(int px) {
            this.marginTop = px;
            return this;
        }

        /** The overlay at this size, centred over the view it covers [price]. */
        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Leaves this view at the top of the root view (the title bar) uncovered. */
        public Builder below(View view) {
            this.below = view;
            return this;
        }

        public LoadingDialog build() {
            StatusView.Builder b = StatusView.newBuilder().target(rootView).marginTop(marginTop).size(width, height).below(below);
            if (context != null) {
                b.context(context);
            }
            if (backgroundColor != null) {
                b.backgroundColor(backgroundColor);
            }
            return new LoadingDialog(b.build());
        }
    }
}
