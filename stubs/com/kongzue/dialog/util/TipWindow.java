// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog): the small centred box that tip
// and wait dialogs show: a spinner (waiting) or a drawn mark (success tick, error cross, warning
// exclamation) above a message. Tips close themselves after a moment; waits stay until dismissed.
// At most one box is on screen; showing another replaces it.
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds each box in code: a rounded LinearLayout, light with black text under the iOS style and
 * dark with white text otherwise. It holds a spinner or a MarkView above the message, inside a
 * title-less Dialog that does not dim what is behind it. The open dialog is kept in sShowing, and
 * show dismisses it first. A tip's timed close after 1.5 seconds acts only while that same dialog
 * is current, so an older timer never closes a newer box. Without an activity that is neither
 * finishing nor destroyed, show returns false and nothing appears.
 */
public final class TipWindow {
    public static final int MARK_NONE = 0;
    public static final int MARK_SUCCESS = 1;
    public static final int MARK_WARNING = 2;
    public static final int MARK_ERROR = 3;
    public static final int MARK_WAIT = 4;

    private static final long TIP_DURATION_MS = 1500;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Dialog sShowing;

    private TipWindow() {
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }

    /** Shows the box; returns false when there is no live activity to show it in. */
    public static boolean show(Context context, CharSequence message, int mark, boolean cancelable,
                               boolean autoDismiss) {
        final Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        dismiss();
        boolean ios = DialogSettings.style == DialogSettings.STYLE.STYLE_IOS;
        int boxColor = ios ? Color.argb(235, 245, 245, 245) : Color.argb(220, 40, 40, 40);
        int textColor = ios ? Color.BLACK : Color.WHITE;

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(activity, 16);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(activity, 120));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(boxColor);
        bg.setCornerRadius(dp(activity, ios ? 12 : 6));
        box.setBackground(bg);

        if (mark == MARK_WAIT) {
            ProgressBar progress = new ProgressBar(activity);
            box.addView(progress, new LinearLayout.LayoutParams(dp(activity, 40), dp(activity, 40)));
        } else if (mark != MARK_NONE) {
            box.addView(new MarkView(activity, mark, textColor),
                    new LinearLayout.LayoutParams(dp(activity, 40), dp(activity, 40)));
        }
        if (message != null && message.length() > 0) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(textColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = mark == MARK_NONE ? 0 : dp(activity, 10);
            box.addView(text, lp);
        }

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        sShowing = dialog;
        if (autoDismiss) {
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sShowing == dialog) {
                        dismiss();
                    }
                }
            }, TIP_DURATION_MS);
        }
        return true;
    }

    public static void dismiss() {
        Dialog dialog = sShowing;
        sShowing = null;
        if (dialog != null && dialog.isShowing()) {
            Activity owner = findActivity(dialog.getContext());
            if (owner == null || !owner.isDestroyed()) {
                dialog.dismiss();
            }
        }
    }

    public static boolean isShowing() {
        return sShowing != null && sShowing.isShowing();
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Draws a tick, a cross or an exclamation mark inside a circle. */
    private static final class MarkView extends View {
        private final int mMark;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MarkView(Context context, int mark, int color) {
            super(context);
            mMark = mark;
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeWidth(dp(context, 2.5f));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            float r = Math.min(w, h) / 2f - mPaint.getStrokeWidth();
            float cx = w / 2f;
            float cy = h / 2f;
            canvas.drawCircle(cx, cy, r, mPaint);
            if (mMark == MARK_SUCCESS) {
                canvas.drawLine(cx - r * 0.5f, cy, cx - r * 0.1f, cy + r * 0.4f, mPaint);
                canvas.drawLine(cx - r * 0.1f, cy + r * 0.4f, cx + r * 0.5f, cy - r * 0.35f, mPaint);
            } else if (mMark == MARK_ERROR) {
                canvas.drawLine(cx - r * 0.4f, cy - r * 0.4f, cx + r * 0.4f, cy + r * 0.4f, mPaint);
                canvas.drawLine(cx + r * 0.4f, cy - r * 0.4f, cx - r * 0.4f, cy + r * 0.4f, mPaint);
            } else if (mMark == MARK_WARNING) {
                canvas.drawLine(cx, cy - r * 0.5f, cx, cy + r * 0.15f, mPaint);
                canvas.drawPoint(cx, cy + r * 0.45f, mPaint);
            }
        }
    }
}
