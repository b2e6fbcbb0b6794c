/*
 * Shows a titled block containing a horizontal list of recommended products. bindView sets the
 * header and then calls setupRecommendList to prepare the inner RecyclerView. That setup adds a
 * layout manager, one spacing decoration, the shared adapter, and a click handler that opens the
 * product detail route with the product's id. Only then does bindProducts fill the adapter. The
 * adapter field lives as long as this item, so a rebind reuses it and only replaces its items,
 * while the item view's tag carries the active decoration from one bind to the next.
 */
package cool.dingstock.price.adapter.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.entity.bean.price.HotRecommendData;
import cool.dingstock.lib_base.entity.bean.price.PriceProductBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;
import cool.dingstock.price.adapter.decoration.RecommendItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecommendComponent extends RecyclerItem<HotRecommendData> {

    @BindView(R2.id.price_recommend_rv)
    RecyclerView recommendRv;

    @BindView(R2.id.price_recommend_head_txt)
    TextView headTxt;

    /**
     * Created together with the component and kept for its whole life; setupRecommendList attaches
     * it to the list on each bind and bindProducts swaps its contents.
     */
    private RecyclerAdapter<RecommendChildItem> adapter = new RecyclerAdapter<>();

    public RecommendComponent(HotRecommendData data) {
        super(data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.price_componet_recommend;
    }

    @Override
    public int getViewType() {
        return 104;
    }

    @Override
    public void bindView(ItemViewHolder holder, int itemPosition, int action) {
        headTxt.setText(getData().getHeader());

        setupRecommendList();

        bindProducts();
    }

    private void setupRecommendList() {
        // The decoration added on a previous bind is kept as the item view's tag so it is not added twice
        if (getHolder().getItemView().getTag() != null) {
            RecyclerView.ItemDecoration oldDecoration = (RecyclerView.ItemDecoration) getHolder().getItemView().getTag();
            recommendRv.removeItemDecoration(oldDecoration);
        }
        // A fresh horizontal, non-reversed layout manager is installed on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recommendRv.setLayoutManager(layoutManager);

        RecommendItemDecoration decoration = new RecommendItemDecoration();
        recommendRv.addItemDecoration(decoration);

        getHolder().getItemView().setTag(decoration);

        recommendRv.setAdapter(adapter);

        // A tap opens the detail route, passing the tapped card's product objectId as the
        // productId URI parameter.
        adapter.setOnItemClickListener((item, position, type) -> {
                router("https://app.shop.example/price/detail")
                        .putUriParameter("productId", item.getData().getObjectId())
                        .start();
        });
    }

    private void bindProducts() {
        List<PriceProductBean> products = getData().getProducts();
        // When ListUtils.isEmpty reports no products, the adapter is cleared and the list hidden,
        // so cards from an earlier bind cannot stay visible; the header text is still set.
        if (ListUtils.isEmpty(products)) {
            adapter.clear();
            recommendRv.setVisibility(View.GONE);
            return;
        }

        recommendRv.setVisibility(View.VISIBLE);

        // Each product becomes one RecommendChildItem in the same order, and setItems replaces
        // whatever the adapter held before.
        List<RecommendChildItem> list = new ArrayList<>();
        for (PriceProductBean bean : products) {
            list.add(new RecommendChildItem(bean));
        }

        adapter.setItems(list);
    }


    @Override
    public void updateView(ItemViewHolder holder, int itemPosition, int action) {

    }
}
