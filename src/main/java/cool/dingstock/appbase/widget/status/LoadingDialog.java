package cool.dingstock.appbase.widget.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cool.dingstock.appbase.widget.stateview.StatusView;

/**
 * Loading / empty / error overlay of a {@link cool.dingstock.appbase.mvp.DCActivity} screen,
 * covering the screen's root view; it hands the work to a {@link StatusView}.
 */
public class LoadingDialog {

    private final StatusView statusView;

    private LoadingDialog(StatusView statusView) {
        this.statusView = statusView;
    }

    public static Builder builder() {
        return new Builder();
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

        public LoadingDialog build() {
            StatusView.Builder b = StatusView.newBuilder().target(rootView).marginTop(marginTop).size(width, height);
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
