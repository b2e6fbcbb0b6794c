// Stand-in for the NewbieGuide library (com.app.hubert.guide): the overlay of one guide page. It
// dims everything with the page's colour, cuts each highlight out in its shape, lays the page's
// layout over the whole overlay and each highlight's hint layout beside it, and moves the guide on
// when tapped.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {
    private final GuidePage mPage;
    private final Controller mController;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> mRelativeViews = new ArrayList<>();
    private final List<HighLight> mRelativeOwners = new ArrayList<>();
    private View mPageLayout;

    public GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        mPage = page;
        mController = controller;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
        mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        LayoutInflater inflater = LayoutInflater.from(context);
        if (page.getLayoutResId() != 0) {
            mPageLayout = inflater.inflate(page.getLayoutResId(), this, false);
            addView(mPageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            for (int id : page.getClickToDismissIds()) {
                View v = mPageLayout.findViewById(id);
                if (v != null) {
                    v.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mController.showNextPage();
                        }
                    });
                }
            }
        }
        for (HighLight highLight : page.getHighLights()) {
            if (highLight.getOptions() != null && highLight.getOptions().relativeGuide != null) {
                View hint = inflater.inflate(highLight.getOptions().relativeGuide.layout, this, false);
                addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                mRelativeViews.add(hint);
                mRelativeOwners.add(highLight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mRelativeViews.size(); i++) {
            View hint = mRelativeViews.get(i);
            HighLight highLight = mRelativeOwners.get(i);
            RelativeGuide guide = highLight.getOptions().relativeGuide;
            RectF rect = highLight.getRectF(this);
            int padding = (int) (guide.padding * density);
            int w = hint.getMeasuredWidth();
            int h = hint.getMeasuredHeight();
            int x;
            int y;
            int gravity = Gravity.getAbsoluteGravity(guide.gravity, getLayoutDirection());
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = (int) rect.left - padding - w;
                    y = (int) rect.top;
                    break;
                case Gravity.RIGHT:
                    x = (int) rect.right + padding;
                    y = (int) rect.top;
                    break;
                default:
                    x = (int) rect.left;
                    if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                        y = (int) rect.top - padding - h;
                    } else {
                        y = (int) rect.bottom + padding;
                    }
                    break;
            }
            x = Math.max(0, Math.min(x, getWidth() - w));
            y = Math.max(0, Math.min(y, getHeight() - h));
            hint.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A page colour of 0 is drawn as it is here, so nothing is dimmed, unlike NewbieGuide,
        // which draws its default dim colour when the page's colour is 0.
        canvas.drawColor(mPage.getBackgroundColor());
        for (HighLight highLight : mPage.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), highLight.getRadius(), mHolePaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, mHolePaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), mHolePaint);
                    break;
                default:
                    canvas.drawRect(rect, mHolePaint);
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mPage.isEverywhereCancelable()) {
            mController.showNextPage();
        }
        return true;
    }
}
