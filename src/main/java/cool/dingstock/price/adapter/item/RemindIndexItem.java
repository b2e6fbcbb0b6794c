/*
 * Renders one price-alert row inside a swipe menu layout. bindView wires the delete button and the
 * content area to a RemindActionListener supplied from outside. It then fills the product image
 * and name, the size label, the tinted price, a rise or drop label from the alert type, and a row
 * of platform logos built in code. Clicks do nothing while no listener is set. A content click
 * also does nothing when the alert has no product. updateView is empty, so all shown state comes
 * from bindView.
 */
package cool.dingstock.price.adapter.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.SwipeMenuLayout;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.entity.bean.price.PlatformBean;
import cool.dingstock.lib_base.entity.bean.price.PriceProductBean;
import cool.dingstock.lib_base.entity.bean.price.PriceRemindIndexBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

import java.util.List;

public class RemindIndexItem extends RecyclerItem<PriceRemindIndexBean> {

    @BindView(R2.id.price_item_remind_index_swipe_layer)
    SwipeMenuLayout swipeMenuLayout;

    @BindView(R2.id.price_item_remind_index_iv)
    SimpleImageView iv;

    @BindView(R2.id.price_item_remind_index_name_txt)
    TextView nameTxt;

    @BindView(R2.id.price_item_remind_index_price_txt)
    TextView priceTxt;

    @BindView(R2.id.price_item_remind_index_des_txt)
    TextView desTxt;

    @BindView(R2.id.price_item_remind_index_platform_layer)
    LinearLayout platformLayer;

    @BindView(R2.id.price_item_remind_index_size_txt)
    TextView sizeTxt;

    @BindView(R2.id.price_item_remind_index_deleteBtn)
    ImageView delIv;

    @BindView(R2.id.price_item_remind_content_layer)
    LinearLayout contentLayer;   //内容布局

    /**
     * Optional; the click lambdas read this field at click time, so setListener may be called
     * before or after binding.
     */
    private RemindActionListener listener;

    public void setListener(RemindActionListener listener) {
        this.listener = listener;
    }

    public RemindIndexItem(PriceRemindIndexBean data) {
        super(data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.price_item_remind_index;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bindView(ItemViewHolder holder, final int itemPosition, final int action) {
        // The delete callback receives the alert's objectId, the position captured when this bind
        // ran and the row's swipe layout.
        delIv.setOnClickListener((view) -> {
            if (listener != null)
                listener.onDeleteClick(getData().getObjectId(), itemPosition, swipeMenuLayout);
        });

        contentLayer.setOnClickListener((view) -> {
            PriceProductBean pr = getData().getProduct();
            if (pr == null)
                return;

            if (listener != null)
                listener.onProductClick(pr.getObjectId());

        });

        PriceProductBean product = getData().getProduct();

        // Without a product the image shows the white colour resource and the name is blanked, so
        // a recycled row keeps nothing from its previous alert.
        if (product == null) {
            iv.setImageResource(R.color.white);
            nameTxt.setText("");
        } else {
            nameTxt.setText(product.getName());
            ImageLoader.load(product.getImageUrl())
                    .centerCrop()
                    .radial(2.0F)
                    .into(iv);
        }

        String size = getData().getSize();
        // Example: size "42" shows as "尺码：42", while a null or empty size shows an empty label.
        sizeTxt.setText(TextUtils.isEmpty(size) ? "" : ("尺码：" + size));

        String tintColor = getData().getTintColor();
        priceTxt.setText(getData().getPrice());
        // An empty tint gives black; otherwise Color.parseColor is used, and it throws
        // IllegalArgumentException on a string it cannot parse.
        priceTxt.setTextColor(TextUtils.isEmpty(tintColor) ?
                Color.BLACK : Color.parseColor(tintColor));

        String type = getData().getType();
        // Only "rise" and "down" get a label; an empty or any other type blanks desTxt.
        if (TextUtils.isEmpty(type)) {
            desTxt.setText("");
        } else {
            switch (type) {
                case "rise":
                    desTxt.setText("涨价提醒");
                    break;
                case "down":
                    desTxt.setText("降价提醒");
                    break;
                default:
                    desTxt.setText("");
                    break;
            }
        }

        // The logos are cleared before the early return, so an alert without platforms shows an
        // empty row rather than the previous alert's logos.
        platformLayer.removeAllViews();
        List<PlatformBean> platforms = getData().getPlatforms();
        if (ListUtils.isEmpty(platforms)) {
            return;
        }

        // Each logo is a 20 dp square converted to pixels, and each logo after the first gets an 8
        // dp left margin; three logos span 3×20 + 2×8 = 76 dp.
        int iconSLength = ScreenUtils.dp2px(20.0F);

        for (PlatformBean platform : platforms) {
            int index = platforms.indexOf(platform);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSLength, iconSLength);
            params.leftMargin = index == 0 ? 0 : ScreenUtils.dp2px(8.0F);
            SimpleImageView simpleImageView = new SimpleImageView(getContext());
            ImageLoader
                    .load(platform.getLogoUrl())
                    .radial(4.0F)
                    .into(simpleImageView);

            platformLayer.addView(simpleImageView, params);
        }
    }


    @Override
    public void updateView(ItemViewHolder holder, final int itemPosition, final int action) {
    }

    /**
     * Callbacks for the row's two click targets. Product clicks pass the product objectId; delete
     * clicks pass the alert objectId, its bind-time position and the row's SwipeMenuLayout.
     */
    public interface RemindActionListener {
        void onProductClick(String productId);

        void onDeleteClick(String remindId, int itemPosition, SwipeMenuLayout menuLayout);
    }
}
