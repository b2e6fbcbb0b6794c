/*
 * Header row with a title and a horizontal strip of recommended topics taken from a
 * CircleTopicListBean. Each bind builds a fresh adapter holding one CircleRecommendChildItem per
 * topic. It also swaps the strip's scroll listener, keeping the current one in the row view's tag
 * so the next bind can remove it. Tapping a topic opens the topic detail page with that topic's
 * object id.
 */
package cool.dingstock.circle.adapter.item.head;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.circle.adapter.listener.RecyclerScrollListener;
import cool.dingstock.circle.adapter.item.CircleRecommendChildItem;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicBean;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicListBean;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleDynamicRecommendHead extends HeaderItem<CircleTopicListBean> {

    public CircleDynamicRecommendHead(CircleTopicListBean listBean) {
        super(listBean);
    }

    @BindView(R2.id.circle_head_dynamic_recommend_head_txt)
    TextView headTxt;

    @BindView(R2.id.circle_head_dynamic_recommend_rv)
    RecyclerView rv;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.circle_head_dynamic_recommend;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int position, int viewType) {
        headTxt.setText(getData().getHeader());
        List<CircleTopicBean> children = getData().getTopics();
        // An empty topic list hides the strip and leaves only the title. The adapter and listener
        // from an earlier bind stay on the hidden view.
        if (ListUtils.isEmpty(children)) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            // A new adapter on each bind replaces whatever list the recycled strip showed before.
            RecyclerAdapter adapter = new RecyclerAdapter<>();
            //横向显示
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemViewHolder.getContext(), RecyclerView.HORIZONTAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            // drop the one attached when this holder was bound before
            if(itemViewHolder.getItemView().getTag() != null){
                RecyclerView.OnScrollListener previousListener = (RecyclerView.OnScrollListener) itemViewHolder.getItemView().getTag();
                rv.removeOnScrollListener(previousListener);
            }
            // Storing the listener in the tag lets the check above find and remove it on the next
            // bind. Without this, listeners would pile up on a reused strip.
            RecyclerScrollListener listener = new RecyclerScrollListener();
            itemViewHolder.getItemView().setTag(listener);
            rv.addOnScrollListener(listener);
            List<RecyclerItem> items = new ArrayList<>();
            for (CircleTopicBean topicBean : children) {
                items.add(new CircleRecommendChildItem(topicBean));
            }
            adapter.setItems(items);
            // The listener is cast to take CircleRecommendChildItem, which holds because every
            // item added to this adapter is one.
            adapter.setOnItemClickListener((RecyclerAdapter.OnItemClickListener<CircleRecommendChildItem>) (item, childViewType, childPosition) -> {
                // The clicked topic's objectId is passed as the "id" extra of the routed page.
                router("https://app.example/community/topic/detail").putExtra("id",item.getData().getObjectId()).start();
            });
        }
    }

    @Override
    public void onReleaseViews(ItemViewHolder itemViewHolder, int position, int viewType) {

    }
}
