/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.widget.TitleBar): a title bar whose first child
 * is a FrameLayout holding a back text on the left (finishes the activity), the title in the middle
 * and an icon text on the right (the more mark).
 */
package io.rong.imkit.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    public interface OnRightIconClickListener {
        void onRightIconClick(android.view.View v);
    }

    private final TextView leftView;
    private final TextView middleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout content = new FrameLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        leftView = text(context, Gravity.START | Gravity.CENTER_VERTICAL);
        middleView = text(context, Gravity.CENTER);
        middleView.setTextSize(17);
        rightView = text(context, Gravity.END | Gravity.CENTER_VERTICAL);
        // As the kit's own bar does, the right view shows the "more" mark (the app's rc_title_bar_more).
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, context.getResources()
                .getIdentifier("rc_title_bar_more", "drawable", context.getPackageName()), 0);
        content.addView(leftView);
        content.addView(middleView);
        content.addView(rightView);
        leftView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
    }

    private static TextView text(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        middleView.setText(title);
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getMiddleView() {
        return middleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnRightIconClickListener(OnRightIconClickListener listener) {
        rightView.setOnClickListener(listener == null ? null : listener::onRightIconClick);
    }
}
