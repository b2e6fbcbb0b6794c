/*
 * A recommended group card (type 105) that shows the brand name, the group name, a background
 * image and the group's first image. A tap on the whole row opens the group page, but only when
 * the group has a brand with an id. Both image views get an image on every bind: either the remote
 * picture, or a local drawable with a 4 radius when the url is missing.
 */
package cool.dingstock.home.adapter.item;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearGroup;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.List;

public class HomeFashionRecommendGroupItem extends RecyclerItem<HomeStreetWearGroup> {

    @BindView(R2.id.home_item_fashion_recommend_group_title)
    TextView titleTxt;

    @BindView(R2.id.home_item_fashion_recommend_group_subtitle)
    TextView subTitleTxt;

    @BindView(R2.id.home_item_fashion_recommend_group_iv)
    SimpleImageView iv;

    @BindView(R2.id.home_item_fashion_recommend_group_bg_iv)
    SimpleImageView bgIv;

    public HomeFashionRecommendGroupItem(HomeStreetWearGroup data) {
        super(data);
    }

    @Override
    public int getItemType() {
        return 105;
    }

    @Override
    public int getLayoutId(int orientation) {
        return R.layout.home_item_fashion_recommend_group;
    }

    @Override
    public void onBind(ItemViewHolder holder, int pos, int orientation) {
        HomeStreetWearGroup group = getData();
        // A group with no brand shows an empty title.
        titleTxt.setText(group.getBrand() == null ? "" : group.getBrand().getName());
        subTitleTxt.setText(group.getName());
        String bgImgUrl = group.getBgImageUrl();
        // A null or empty background url shows the local drawable. Otherwise the remote image is
        // center-cropped with a 4.0 radius.
        if(TextUtils.isEmpty(bgImgUrl)){
            ImageLoader.loadResource(R.drawable.common_item_bg_radius_4).into(bgIv);
        }else {
            ImageLoader.load(bgImgUrl).centerCrop().radius(4.0F).into(bgIv);
        }

        List<String> list = group.getImageUrls();
        // Only the first image url is used, and an empty list falls back to the same local
        // drawable as the background.
        if(ListUtils.isEmpty(list)){
            ImageLoader.loadResource(R.drawable.common_item_bg_radius_4).into(iv);
        }else{
            ImageLoader.load(list.get(0)).crossFade().centerCrop().radius(4.0F).into(iv);
        }

        // The same brand and id checks as the category slots apply here, so a group without a
        // brand id gives a tap that does nothing.
        holder.getItemView().setOnClickListener(view -> {
            HomeBrandBean brand = group.getBrand();
            if (brand == null) {
                return;
            }
            String id = brand.getObjectId();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            navigate("https://app.dalrora.net/calendar/group")
                    .withParam("groupId", group.getObjectId())
                    .withParam("brandId", id)
                    .withParam("groupName", group.getName())
                    .start();
        });
    }

    @Override
    public void onUnbind(ItemViewHolder holder, int pos, int orientation) {

    }
}
