/*
 * Builds its row in code from the list given to setData. Each entry becomes a vertical cell: an
 * image loaded with centre crop and rounded corners, over a centred title. The cells share the
 * row's width equally, and each call replaces the row built before.
 */
package cool.dingstock.home.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.lib_base.entity.bean.home.HomeHeadCommonBean;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.util.List;

import router.RouteBuilder;

/**
 * The card row of the home head: one card per entry, side by side, each its picture over its title;
 * a tap opens the entry's link.
 */
public class CardComponent extends LinearLayout {

    public CardComponent(Context context) {
        this(context, null);
    }

    public CardComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The weighted widths set in setData split the row horizontally because of this
        // orientation.
        setOrientation(HORIZONTAL);
    }

    public void setData(List<HomeHeadCommonBean> cards) {
        // Clearing first lets setData be called again with new data. A null list leaves the row
        // empty.
        removeAllViews();
        if (cards == null) {
            return;
        }
        int gap = ScreenUtils.dp2px(6);
        for (int i = 0; i < cards.size(); i++) {
            HomeHeadCommonBean card = cards.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            SimpleImageView image = new SimpleImageView(getContext());
            image.setScaleType(SimpleImageView.ScaleType.CENTER_CROP);
            // The picture fills the cell's width at a fixed height of 72 dp.
            cell.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(72)));
            ImageLoader.load(card.getImageUrl()).centerCrop().corner(8).into(image);
            TextView title = new TextView(getContext());
            title.setText(card.getTitle());
            title.setGravity(Gravity.CENTER);
            cell.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // card is a new local on each pass, so each listener opens its own entry's link. An
            // empty or null link makes the tap do nothing.
            cell.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(card.getLink())) {
                    new RouteBuilder(getContext(), card.getLink()).start();
                }
            });
            // Width 0 with weight 1 gives every cell an equal share. The 6 dp gap goes only before
            // cells after the first, so 3 cards get 2 gaps and no outer margin.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (i > 0) {
                params.setMarginStart(gap);
            }
            addView(cell, params);
        }
    }
}
