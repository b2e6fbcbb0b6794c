/*
 * Binds a sticky section header that shows a date title and a row of the brands currently marked
 * selected. bindHeader binds the views, bolds and enlarges the part of the date before the first
 * "/", stores the brand list and rebuilds the row. Tapping the row opens BrandChooseDialog
 * anchored at anchorView, and a change made in the dialog is posted on the default EventBus as
 * EventBrandChooseChange. setAnchorView must be called before the row is tapped, because the
 * dialog is shown at that view.
 */
package cool.dingstock.home.viewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.stickyheaders.SectioningAdapter;
import cool.dingstock.home.BrandChooseDialog;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dingstock.appbase.entity.event.home.EventBrandChooseChange;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeSneakerHeadViewHolder extends SectioningAdapter.HeaderViewHolder {
    /**
     * The R2 ids are the form ButterKnife annotations take in library modules; the fields are
     * filled by ButterKnife.bind in bindHeader.
     */
    @BindView(R2.id.home_head_sneaker_date_txt)
    TextView dateTxt;
    @BindView(R2.id.home_head_sneaker_brand_layer)
    RelativeLayout brandLayer;

    View anchorView;

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public HomeSneakerHeadViewHolder(View itemView) {
        super(itemView);
    }

    public void bindHeader(String dateStr, List<HomeBrandBean> data) {
        // Binding happens here, not in the constructor, so the view fields stay null until the
        // first bindHeader call.
        ButterKnife.bind(this, itemView);
        //标题大字号处理
        String boldStr = "";
        // dateStr must not be null. For "12/05", boldStr is "12"; with no "/", or with a leading
        // "/" that makes strs[0] empty, the text is set unstyled.
        if (dateStr.contains("/")) {
            String[] strs = dateStr.split("/");
            if (strs.length > 0) {
                boldStr = strs[0];
            }
        }
        if (TextUtils.isEmpty(boldStr)) {
            dateTxt.setText(dateStr);
        } else {
            SpannableString sp = new SpannableString(dateStr);
            // AbsoluteSizeSpan with a single argument takes pixels, so 18sp is converted first.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.sp2px(18));
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            sp.setSpan(boldSpan, 0, boldStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(sizeSpan, 0, boldStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dateTxt.setText(sp);
        }
        // The same list instance is later handed to the dialog and carried by the change event.
        brands = data;
        refreshBrands();
    }

    private List<HomeBrandBean> brands;

    private void refreshBrands() {
        // The holder is reused between sections, so icons from the previous bind are cleared
        // first.
        brandLayer.removeAllViews();
        if (ListUtils.isEmpty(brands)) {
            brandLayer.setVisibility(View.GONE);
            return;
        }
        // Only selected brands get icons; if none are selected, the row is hidden.
        List<HomeBrandBean> temp = new ArrayList<>();
        for (HomeBrandBean brand : brands) {
            if (brand.isSelected()) {
                temp.add(brand);
            }
        }
        if (ListUtils.isEmpty(temp)) {
            brandLayer.setVisibility(View.GONE);
            return;
        }
        brandLayer.setVisibility(View.VISIBLE);
        for (int i = 0; i < temp.size(); i++) {
            HomeBrandBean bean = temp.get(i);
            SimpleImageView iv = new SimpleImageView(itemView.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(22), ScreenUtils.dp2px(22));
            // The icons are 22dp wide on a 16dp step, so they overlap by 6dp, laid out in reverse
            // order. With 3 selected brands, the margins are 32, 16 and 0dp, which puts the first
            // selected brand rightmost.
            params.setMarginStart(ScreenUtils.dp2px(16) * (temp.size() - i - 1));
            ImageLoader.load(bean.getImageUrl())
                    .circle().setBorder(Color.parseColor("#EBEBEB"), 1).into(iv);
            brandLayer.addView(iv, params);
            // The triangle is added once, after the last icon. Its margin is 16dp times the count,
            // e.g. 48dp for 3 brands.
            if (i == temp.size() - 1) {
                IconTextView triangle = new IconTextView(itemView.getContext());
                triangle.setGravity(Gravity.CENTER);
                triangle.setTextColor(Color.BLACK);
                triangle.setText(itemView.getContext().getString(R.string.icon_triangle));
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(22), ScreenUtils.dp2px(22));
                params2.setMarginStart(ScreenUtils.dp2px(16) * temp.size());
                brandLayer.addView(triangle, params2);
            }
        }
        // The dialog receives the full brand list, not just the selected subset. The listener is
        // replaced on every rebind, so it always refers to the current brands.
        brandLayer.setOnClickListener(v -> BrandChooseDialog.builder(itemView.getContext())
                .setBrands(brands).setOnChooseChangeListener(() -> EventBus.getDefault().post(new EventBrandChooseChange(brands)))
                .build().showAtAnchor(anchorView));
    }
}
