package cool.dingstock.lib_base.uikit.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a placeholder layout where a view is while its content loads: show() swaps the view for
 * the inflated layout at the same place in the parent (same index and layout params), hide()
 * swaps the view back. With shimmer on, the placeholder fades in and out until hidden. A view
 * without a parent is left as it is.
 */
public class ViewSkeletonScreen {

    private final View actualView;
    private final int layoutRes;
    private final boolean shimmer;
    private View skeletonView;
    private ValueAnimator animator;

    private ViewSkeletonScreen(Builder builder) {
        this.actualView = builder.view;
        this.layoutRes = builder.layoutRes;
        this.shimmer = builder.shimmer;
    }

    void show() {
        ViewGroup parent = actualView.getParent() instanceof ViewGroup ? (ViewGroup) actualView.getParent() : null;
        if (parent == null || layoutRes == 0 || skeletonView != null) {
            return;
        }
        int index = parent.indexOfChild(actualView);
        skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        ViewGroup.LayoutParams lp = actualView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(skeletonView, index, lp);
        if (shimmer) {
            animator = ObjectAnimator.ofFloat(skeletonView, View.ALPHA, 1f, 0.4f);
            animator.setDuration(800);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    public void hide() {
        if (skeletonView == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        ViewGroup parent = skeletonView.getParent() instanceof ViewGroup ? (ViewGroup) skeletonView.getParent() : null;
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            ViewGroup.LayoutParams lp = skeletonView.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(actualView, index, lp);
        }
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
