/*
 * Renders a list of brands as a horizontally scrolling row, led by a fixed 'all' entry. Each bind
 * first gives the row's RecyclerView a fresh adapter and layout manager. It then wraps the bean
 * list into HomeFashionRowChildItem entries and hands them to that adapter. setupList must run
 * before loadItems, because loadItems writes into the adapter that setupList creates. Taps route
 * either to the brand list or to one brand's sell calendar.
 */
package cool.dingstock.home.adapter.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;

import java.util.ArrayList;
import java.util.List;

public class HomeFashionRowItem extends RecyclerItem<List<HomeBrandBean>> {

    @BindView(R2.id.home_item_fashion_row_rv)
    RecyclerView rv;

    /**
     * Replaced on every bindView by setupList. loadItems reads it right after, so it is never used
     * before being set.
     */
    private RecyclerAdapter<HomeFashionRowChildItem> adapter;

    public HomeFashionRowItem(List<HomeBrandBean> data) {
        super(data);
    }

    @Override
    public int getViewType() {
        // Constant type 100, so every row shares the one row layout.
        return 100;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.home_item_fashion_row;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, int extra) {
        setupList();
        loadItems();
    }

    @Override
    public void unbindView(ItemViewHolder holder, int position, int extra) {

    }

    private void setupList(){
        LinearLayoutManager llm=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        adapter=new RecyclerAdapter<>();
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
        // The click reads the tapped child's bean. An empty or null objectId does nothing, the id
        // 'all' opens the brand list, and any other id opens the calendar with brandId and
        // groupName (the bean's name) as parameters.
        adapter.setOnItemClickListener((holder, view, position) -> {
            String id=holder.getData().getObjectId();
            if (TextUtils.isEmpty(id))return;
            if (id.equals("all")){
                route("https://app.example/streetwear/brand").go();
            }else {
                route("https://app.example/streetwear/sell/calendar")
                        .withParam("brandId", id).withParam("groupName", holder.getData().getName()).go();
            }
        });
    }

    private void loadItems(){
        List<HomeFashionRowChildItem> listItems=new ArrayList<>();
        // The leading entry is built here rather than taken from the data. It carries the id 'all'
        // and a drawable resource, so the child tile shows the local icon instead of loading a
        // URL.
        HomeBrandBean bean=new HomeBrandBean();
        bean.setName("全部");
        bean.setObjectId("all");
        bean.setImageRes(R.drawable.home_all);
        listItems.add(new HomeFashionRowChildItem(bean));

        // Each bean becomes one child after the 'all' tile. For example, three brands give four
        // children, and an empty list leaves only the 'all' tile.
        List<HomeBrandBean> list=getData();
        for (HomeBrandBean temp:list){
            listItems.add(new HomeFashionRowChildItem(temp));
        }
        adapter.setData(listItems);
    }

}
