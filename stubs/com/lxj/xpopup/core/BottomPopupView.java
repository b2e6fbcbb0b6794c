// Stand-in for the XPopup library (com.lxj.xpopup): a popup whose content spans the screen's width
// at its bottom edge and slides up from below when shown, back down when dismissed.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (popupContentView != null) {
            ViewGroup.LayoutParams lp = popupContentView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            popupContentView.setLayoutParams(lp);
        }
    }

    @Override
    protected void doShowAnimation(final View content, final int duration) {
        content.setTranslationY(getResources().getDisplayMetrics().heightPixels);
        content.post(new Runnable() {
            @Override
            public void run() {
                content.setTranslationY(content.getHeight());
                content.animate().translationY(0f).setDuration(duration).start();
            }
        });
    }

    @Override
    protected void doDismissAnimation(View content, int duration, Runnable end) {
        content.animate().translationY(content.getHeight()).setDuration(duration).withEndAction(end).start();
    }
}
