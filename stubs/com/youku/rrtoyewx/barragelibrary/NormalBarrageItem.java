// Stand-in for the barrage (danmaku) library (com.youku.rrtoyewx.barragelibrary): one text bubble
// of a BarrageView. Its builder carries the names the app's code calls: h(height dp), c(text),
// a(background drawable), b(text colour), g(speed in dp per 16 ms frame), f(horizontal text
// padding dp), e(movement interpolator), and d(context) builds the item.
package com.youku.rrtoyewx.barragelibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

public class NormalBarrageItem {
    final Context context;
    final CharSequence text;
    final int heightPx;
    final int backgroundRes;
    final int textColor;
    final float speedPxPerMs;
    final int paddingPx;
    final Interpolator interpolator;

    private NormalBarrageItem(BarrageItemBuilder builder, Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        this.text = builder.text == null ? "" : builder.text;
        this.heightPx = (int) (builder.heightDp * density + 0.5f);
        this.backgroundRes = builder.backgroundRes;
        this.textColor = builder.textColor;
        this.speedPxPerMs = builder.speedDpPerFrame * density / 16f;
        this.paddingPx = (int) (builder.paddingDp * density + 0.5f);
        this.interpolator = builder.interpolator == null ? new LinearInterpolator() : builder.interpolator;
    }

    public CharSequence getText() {
        return text;
    }

    public int getHeightPx() {
        return heightPx;
    }

    /** The bubble's view, sized to its text. */
    TextView createView() {
        TextView view = new TextView(context);
        view.setText(text);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setPadding(paddingPx, 0, paddingPx, 0);
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
        return view;
    }

    public static class BarrageItemBuilder {
        private int heightDp = 30;
        private CharSequence text;
        private int backgroundRes;
        private int textColor = Color.WHITE;
        private float speedDpPerFrame = 2;
        private int paddingDp = 10;
        private Interpolator interpolator;

        public BarrageItemBuilder h(int heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public BarrageItemBuilder c(CharSequence text) {
            this.text = text;
            return this;
        }

        public BarrageItemBuilder a(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public BarrageItemBuilder b(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public BarrageItemBuilder g(int speedDpPerFrame) {
            this.speedDpPerFrame = speedDpPerFrame;
            return this;
        }

        public BarrageItemBuilder f(int paddingDp) {
            this.paddingDp = paddingDp;
            return this;
        }

        public BarrageItemBuilder e(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public NormalBarrageItem d(Context context) {
            return new NormalBarrageItem(this, context);
        }
    }
}
