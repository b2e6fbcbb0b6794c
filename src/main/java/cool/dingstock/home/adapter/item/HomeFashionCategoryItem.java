/*
 * A category row (type 101) that shows a header and up to four street-wear groups, one in each of
 * four fixed RelativeLayout slots. onBind walks the group list and passes each of the first four
 * groups, with its slot, to bindGroup. bindGroup fills in the brand name, the group name and up to
 * two images, and sets a tap that opens the group page with the group id, brand id and group name.
 * Groups after the fourth have no slot and are not shown.
 */
package cool.dingstock.home.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearComponent;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearGroup;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.List;

public class HomeFashionCategoryItem extends RecyclerItem<HomeStreetWearComponent> {

    @BindView(R2.id.home_item_fashion_category_head_txt)
    TextView headTxt;

    @BindView(R2.id.home_item_fashion_category_stub1)
    RelativeLayout viewStub1;

    @BindView(R2.id.home_item_fashion_category_stub2)
    RelativeLayout viewStub2;

    @BindView(R2.id.home_item_fashion_category_stub3)
    RelativeLayout viewStub3;

    @BindView(R2.id.home_item_fashion_category_stub4)
    RelativeLayout viewStub4;

    public HomeFashionCategoryItem(HomeStreetWearComponent data) {
        super(data);
    }

    @Override
    public int getItemType() {
        return 101;
    }

    @Override
    public int getLayoutId(int orientation) {
        return R.layout.home_item_fashion_category;
    }

    @Override
    public void onBind(ItemViewHolder holder, int pos, int orientation) {

        // The group list is used without a null check, so the component must carry a list.
        List<HomeStreetWearGroup> list = getData().getGroupList();

        // The index picks the slot, from 0 for viewStub1 up to 3 for viewStub4. For example, six
        // groups bind indexes 0 to 3, while indexes 4 and 5 match no case and are skipped.
        for (int i = 0; i < list.size(); i++) {
            switch (i) {
                case 0: {
                    bindGroup(viewStub1, list.get(i));
                }
                break;
                case 1: {
                    bindGroup(viewStub2, list.get(i));
                }
                break;
                case 2: {
                    bindGroup(viewStub3, list.get(i));
                }
                break;
                case 3: {
                    bindGroup(viewStub4, list.get(i));
                }
                break;
            }
        }

        headTxt.setText(getData().getHeader());
    }

    @Override
    public void onUnbind(ItemViewHolder holder, int pos, int orientation) {

    }

    /**
     * Fills one slot from one group, and a null slot or null group leaves the slot untouched. The
     * four child views are found by id inside the slot, so every slot layout must contain all four
     * ids.
     */
    private void bindGroup(View v, HomeStreetWearGroup group) {
        if (v == null || group == null) {
            return;
        }
        TextView titleTxt = v.findViewById(R.id.home_item_fashion_category_child_title_txt);
        TextView subTitleTxt = v.findViewById(R.id.home_item_fashion_category_child_subtitle_txt);
        SimpleImageView iv1 = v.findViewById(R.id.home_item_fashion_category_child_iv1);
        SimpleImageView iv2 = v.findViewById(R.id.home_item_fashion_category_child_iv2);

        // A group with no brand shows an empty title instead of failing.
        titleTxt.setText(group.getBrand() == null ? "" : group.getBrand().getName());
        subTitleTxt.setText(group.getName());

        List<String> list = group.getImageUrls();
        // The number of image urls decides what shows. None hides both images, one shows only the
        // first, and two or more show the first two and ignore the rest. INVISIBLE keeps the
        // views' space, so the slot's layout does not shift.
        if (ListUtils.isEmpty(list)) {
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
        } else if (list.size() < 2) {
            iv1.setVisibility(View.VISIBLE);
            ImageLoader.load(list.get(0)).centerCrop().crossFade().into(iv1);
            iv2.setVisibility(View.INVISIBLE);
        } else {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            ImageLoader.load(list.get(0)).centerCrop().crossFade().into(iv1);
            ImageLoader.load(list.get(1)).centerCrop().crossFade().into(iv2);
        }

        // A tap does nothing unless the group has a brand with a non-empty object id. The brand is
        // read when the tap happens, from the group captured at bind time.
        v.setOnClickListener(view -> {
            HomeBrandBean brand = group.getBrand();
            if (brand == null) {
                return;
            }
            String id = brand.getObjectId();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // Opens the group page and passes the group's id, the brand id and the group's name as
            // parameters.
            navigate("https://app.dalrora.net/calendar/group")
                    .withParam("groupId", group.getObjectId())
                    .withParam("brandId", id)
                    .withParam("groupName", group.getName())
                    .start();
        });
    }

}
