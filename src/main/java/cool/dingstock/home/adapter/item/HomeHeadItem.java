/*
 * Fills the header block of the home list from one HomeItem: a banner pager, up to two square
 * plain tiles and a card row. bindView fills the three parts in turn, and each part hides its own
 * view when its list is empty, so it takes no space. The tiles are sized by a posted task, because
 * their size depends on the container's measured width. unbindView hides the tile images and
 * titles, and bindPlainItems shows them again only for entries that exist.
 */
package cool.dingstock.home.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.home.card.CardComponent;
import cool.dingstock.home.view.HomePagerView;
import cool.dingstock.lib_base.entity.bean.home.HomeHeadCommonBean;
import cool.dingstock.lib_base.entity.bean.home.HomeItem;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadItem extends RecyclerItem<HomeItem> {

    @BindView(R2.id.home_head_item_plain_iv1)
    SimpleImageView plainIv1;
    @BindView(R2.id.home_head_item_plain_txt1)
    TextView plainTxt1;
    @BindView(R2.id.home_head_item_plain_iv2)
    SimpleImageView plainIv2;
    @BindView(R2.id.home_head_item_plain_txt2)
    TextView plainTxt2;
    @BindView(R2.id.home_head_item_vp)
    HomePagerView homePagerView;
    @BindView(R2.id.home_plain_all_layer)
    RelativeLayout plainAllLayer;
    @BindView(R2.id.home_plain_all_layer1)
    RelativeLayout plainAllLayer1;
    @BindView(R2.id.home_plain_all_layer2)
    RelativeLayout plainAllLayer2;
    @BindView(R2.id.home_head_item_card)
    CardComponent cardComponent;

    public HomeHeadItem(HomeItem data) {
        super(data);
    }

    @Override
    public int getViewType() {
        // Fixed type 1000, so every header uses the one header layout.
        return 1000;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.home_head_item;
    }

    @Override
    public void unbindView(ItemViewHolder holder, int position, int extra) {
        // Hiding these means a recycled header with fewer plain items does not show the previous
        // tile's image or title.
        plainIv1.setVisibility(View.GONE);
        plainTxt1.setVisibility(View.GONE);
        plainIv2.setVisibility(View.GONE);
        plainTxt2.setVisibility(View.GONE);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, int extra) {
        bindPager();
        // 普通item
        bindPlainItems();
        // 卡片
        bindCard();
    }

    private void bindCard(){
        if (ListUtils.isEmpty(getData().getCardItems())){
            // No cards: the card row takes no space.
            cardComponent.setVisibility(View.GONE);
        }else {
            cardComponent.setVisibility(View.VISIBLE);
            cardComponent.setData(getData().getCardItems());
        }
    }

    private void bindPager(){
        List<HomeHeadCommonBean> homeHeadCommonBeans = getData().getPagerItems();
        // An empty or null list hides the pager and frees its space.
        if (ListUtils.isEmpty(homeHeadCommonBeans)){
            homePagerView.setVisibility(View.GONE);
        }else {
            // Only the image URLs go to the pager. The captured bean list maps a tapped index back
            // to its link; for example, index 2 reads the third bean's link.
            List<String> images=new ArrayList<>();
            for (HomeHeadCommonBean temp :homeHeadCommonBeans){
                images.add(temp.getImageUrl());
            }
            homePagerView.setVisibility(View.VISIBLE);
            homePagerView.setData(images);
            homePagerView.setMListener(index -> {
                HomeHeadCommonBean bean = homeHeadCommonBeans.get(index);
                String link = bean.getLink();
                // A bean with an empty or null link shows a toast instead of routing.
                if (TextUtils.isEmpty(link)){
                    showToast("链接为空");
                }else {
                    route(link).go();
                }
            });
        }
    }

    private void bindPlainItems() {
        // Posted so the task runs after layout, when getWidth() returns the container's real width
        // rather than the 0 a not-yet-measured view reports.
        plainAllLayer.post(new Runnable() {
            @Override
            public void run() {
                // This gives two equal squares with a 6dp gap. For a 700px container where 6dp is
                // 18px, (700 - 18) / 2 = 341px per side.
                int whSame = (plainAllLayer.getWidth() - ScreenUtils.dpToPx(6)) / 2;
                ViewGroup.LayoutParams layoutParams = plainAllLayer1.getLayoutParams();
                layoutParams.width = whSame;
                layoutParams.height = whSame;
                plainAllLayer1.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams2 = plainAllLayer2.getLayoutParams();
                layoutParams2.width = whSame;
                layoutParams2.height = whSame;
                plainAllLayer2.setLayoutParams(layoutParams2);
            }
        });

        List<HomeHeadCommonBean> homeHeadCommonBeans = getData().getPlainItems();
        // With no plain items the tiles' row takes no space.
        plainAllLayer.setVisibility(ListUtils.isEmpty(homeHeadCommonBeans) ? View.GONE : View.VISIBLE);
        // Returns before get(0), so an empty or null list never indexes the list.
        if (ListUtils.isEmpty(homeHeadCommonBeans)) return;
        HomeHeadCommonBean b1 = homeHeadCommonBeans.get(0);

        plainIv1.setVisibility(View.VISIBLE);
        plainTxt1.setVisibility(View.VISIBLE);

        plainTxt1.setText(b1.getTitle());
        ImageLoader.load(b1.getImageUrl()).corner(8).into(plainIv1);
        // The tap routes to the first entry's link. The listener captures b1, so each bind
        // replaces it with the current first entry.
        plainAllLayer1.setOnClickListener(v -> {
            route(b1.getLink()).go();
        });

        // 判读第二个是否存在: with one item the second tile is hidden, not left blank
        plainAllLayer2.setVisibility(homeHeadCommonBeans.size() > 1 ? View.VISIBLE : View.GONE);
        // The second tile is filled only when there are at least two entries. Entries past the
        // second are not shown.
        if (homeHeadCommonBeans.size() > 1) {
            HomeHeadCommonBean b2 = homeHeadCommonBeans.get(1);
            plainIv2.setVisibility(View.VISIBLE);
            plainTxt2.setVisibility(View.VISIBLE);

            ImageLoader.load(b2.getImageUrl()).corner(8).into(plainIv2);
            plainTxt2.setText(b2.getTitle());

            plainAllLayer2.setOnClickListener(v -> {
                route(b2.getLink()).go();
            });
        }
    }


}
