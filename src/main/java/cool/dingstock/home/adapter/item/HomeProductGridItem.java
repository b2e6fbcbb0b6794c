/*
 * Fills a grid cell for a HomeProduct. The parent HomeProductBaseItem supplies helper methods that
 * draw the image and name, the like and dislike views and the progress bar, and this class adds
 * the brand logo and name. Like and dislike changes go through the parent callbacks first and then
 * redraw the like views and the progress bar, so those views reflect the change without a full
 * rebind.
 */
package cool.dingstock.home.adapter.item;

import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;

public class HomeProductGridItem extends HomeProductBaseItem {

    @BindView(R2.id.home_item_gird_iv)
    SimpleImageView productIv;

    @BindView(R2.id.home_item_gird_name_txt)
    TextView productNameTxt;

    @BindView(R2.id.home_item_gird_brand_iv)
    SimpleImageView branchIv;

    @BindView(R2.id.home_item_gird_brand_txt)
    TextView branchTxt;

    @BindView(R2.id.home_item_gird_pb)
    ProgressBar progressBar;

    @BindView(R2.id.home_item_gird_like_icon)
    IconTextView productLikeIcon;

    @BindView(R2.id.home_item_gird_like_txt)
    TextView productLikeTxt;

    @BindView(R2.id.home_item_gird_dislike_icon)
    IconTextView productDislikeIcon;

    @BindView(R2.id.home_item_gird_dislike_txt)
    TextView productDislikeTxt;

    public HomeProductGridItem(HomeProduct data) {
        super(data);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.home_item_gird;
    }

    @Override
    public void prepareViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {

    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {
        // The parent bind runs before this cell's views are handed to the helper methods below.
        super.bindViewHolder(viewHolder, actionType, layoutType);
        HomeProduct data = getData();
        //商品图片
        bindProductViews(productIv, productNameTxt);
        //点赞
        bindLikeViews(productLikeIcon, productLikeTxt, productDislikeIcon, productDislikeTxt);
        //进度条
        bindProgress(progressBar);
        //品牌
        HomeBrandBean brand = data.getBrand();
        // No brand or an empty logo URL falls back to the default shape drawable, which also
        // replaces any logo left over from a recycled cell.
        if (brand == null || TextUtils.isEmpty(brand.getImageUrl())) {
            branchIv.setImageResource(R.drawable.common_default_shape);
        }else {
            ImageLoader.load(brand.getImageUrl()).centerCrop().rounded().noAnimation().into(branchIv);
        }
        // A missing brand shows empty text instead of throwing, matching the logo fallback above.
        branchTxt.setText(data.getBrand()==null?"":data.getBrand().getName());
    }

    @Override
    public int getItemViewType() {
        // Fixed view type for this grid layout.
        return 107;
    }

    @Override
    public void onLikeChanged(boolean isLike) {
        super.onLikeChanged(isLike);
        // Redraws from the item's current state after the parent handles the change; the brand
        // views are not touched.
        bindLikeViews(productLikeIcon, productLikeTxt, productDislikeIcon, productDislikeTxt);
        bindProgress(progressBar);
    }

    @Override
    public void onDislikeChanged(boolean isDislike) {
        // Same redraw as for likes, so both buttons and the bar update together after a dislike.
        super.onDislikeChanged(isDislike);
        bindLikeViews(productLikeIcon, productLikeTxt, productDislikeIcon, productDislikeTxt);
        bindProgress(progressBar);
    }
}
