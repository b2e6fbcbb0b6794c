/*
 * The navigation bar of an applet page (and of the runtime's own screens): a back button on the
 * left, the title in the middle, and room on the right for the capsule when it sits over the bar.
 * Java, because callers use both title = x and setTitle(x).
 */
package com.syvonix.lib.applet.page.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class NavigationBar extends FrameLayout {

    private final ImageView leftButton;
    private final TextView titleView;
    private boolean adaptToCapsule;
    private int capsuleWidth;
    private String navigationStyle = "default";

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (44 * density);
        setMinimumHeight(height);
        leftButton = new ImageView(context);
        leftButton.setImageResource(android.R.drawable.ic_media_previous);
        leftButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pad = (int) (10 * density);
        leftButton.setPadding(pad, pad, pad, pad);
        addView(leftButton, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER);
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(titleView, titleParams);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    /** "white"/"black" title and icons (navigationBarTextStyle). */
    public void setTextStyle(@Nullable String style) {
        int color = "white".equals(style) ? Color.WHITE : Color.BLACK;
        titleView.setTextColor(color);
        leftButton.setColorFilter(color);
    }

    /** "custom" or "hide": the page draws its own bar, this one hides; otherwise it shows. */
    public void setNavigationStyle(@Nullable String style) {
        navigationStyle = style == null ? "default" : style;
        setVisibility("custom".equals(navigationStyle) || "hide".equals(navigationStyle) ? View.GONE : View.VISIBLE);
    }

    public String getNavigationStyle() {
        return navigationStyle;
    }

    public void setLeftButtonVisible(boolean visible) {
        leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnLeftButtonClickListener(@Nullable View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /** When true the title keeps clear of the capsule over the bar's right end. */
    public void setAdaptToCapsule(boolean adapt) {
        adaptToCapsule = adapt;
        updateTitleMargins();
    }

    /**
     * The capsule shown over this bar: the title keeps clear of its width (width, or the
     * capsule's own laid-out width when null).
     */
    public void attachCapsuleView(@Nullable CapsuleView capsuleView, @Nullable Integer width) {
        if (width != null) {
            capsuleWidth = width;
        } else if (capsuleView != null) {
            capsuleWidth = capsuleView.getWidth();
            if (capsuleWidth == 0) {
                capsuleView.post(() -> {
                    capsuleWidth = capsuleView.getWidth();
                    updateTitleMargins();
                });
            }
        }
        updateTitleMargins();
    }

    private void updateTitleMargins() {
        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        int side = Math.max(leftButton.getLayoutParams().width, adaptToCapsule ? capsuleWidth : 0);
        params.leftMargin = side;
        params.rightMargin = side;
        titleView.setLayoutParams(params);
    }
}
