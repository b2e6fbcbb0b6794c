/*
 * Reward card that shows a RedeemBean's name and point cost on a background with a diagonal
 * two-color gradient. The gradient uses the bean's start and end colors, each with a fixed
 * fallback. Tapping the exchange text passes the bean's object id and cost to an optional
 * ExchangeListener, which performs the exchange.
 */
package cool.dingstock.mine.adapter.item;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dalrora.lib_base.entity.bean.mine.RedeemBean;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;

public class MineRedeemItem extends RecyclerItem<RedeemBean> {

    @BindView(R2.id.mine_item_mall_redeem_root)
    RelativeLayout rootLayer;
    @BindView(R2.id.mine_item_mall_redeem_exchange_txt)
    TextView exchangeTxt;
    @BindView(R2.id.mine_item_mall_redeem_title_txt)
    TextView titleTxt;
    @BindView(R2.id.mine_item_mall_redeem_subtitle_txt)
    TextView subtitleTxt;

    public MineRedeemItem(RedeemBean dataBean) {
        super(dataBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_mall_redeem;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onSetViewsData(ItemViewHolder itemViewHolder, int sectionPosition, int position) {
        // The cost is printed as an integer followed by the points suffix; for example, 300 gives
        // "300积分".
        subtitleTxt.setText(String.format("%d积分", getData().getCost()));
        titleTxt.setText(getData().getName());
        // getData() is read at tap time, so the listener gets the id and cost of the bean this
        // item holds at that moment.
        exchangeTxt.setOnClickListener(view -> {
            if (listener != null) {
                listener.onExchange(getData().getObjectId(), getData().getCost());
            }
        });

        // Colors are stored as hex without a leading '#', so "3A7BFF" becomes "#3A7BFF". A null or
        // empty value falls back to #FF6C6C.
        String startColor = getData().getStartColor();
        String endColor;

        int sc;
        if (TextUtils.isEmpty(startColor)) {
            sc = Color.parseColor("#FF6C6C");
        } else {
            sc = Color.parseColor("#" + startColor);
        }
        endColor = getData().getEndColor();
        int ec;
        if (TextUtils.isEmpty(endColor)) {
            ec = Color.parseColor("#FF6C6C");
        } else {
            ec = Color.parseColor("#" + endColor);
        }
        // Both ends fall back to the same color, so a bean with neither color set gets a flat
        // card.
        int[] colors = new int[]{sc, ec};//创建渐变色
        // TL_BR runs the gradient from the top-left corner to the bottom-right corner.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        // The 4 dp corner radius is converted to pixels for the current screen density.
        gradient.setCornerRadius(ScreenUtils.dp2px(4.0F));
        rootLayer.setBackgroundDrawable(gradient);
    }

    @Override
    public void onSetViewsListener(ItemViewHolder itemViewHolder, int sectionPosition, int position) {

    }


    @Override
    public int getViewType() {
        return 0;
    }

    public interface ExchangeListener {

        void onExchange(String id, int cost);

    }

    private ExchangeListener listener;

    public void setListener(ExchangeListener listener) {
        this.listener = listener;
    }

}
