/*
 * Lists fashion brands in a four-column staggered grid and opens a brand's sell calendar route
 * when one is tapped. HomeFashionBrandPresenter loads the data and passes it to setItemList, which
 * wraps each bean in a HomeFashionRowChildItem for the shared adapter of DCListActivity. Tapping
 * the error view asks the presenter to retry.
 */
package cool.dingstock.home.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cool.dingstock.appbase.activity.DCListActivity;
import cool.dingstock.appbase.adapter.GridSpacingDecoration;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.home.R;
import cool.dingstock.home.presenter.HomeFashionBrandPresenter;
import cool.dingstock.home.adapter.item.HomeFashionRowChildItem;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class HomeFashionBrandActivity extends DCListActivity {
    @Override
    protected BasePresenter createPresenter() {
        // Presenter creation goes through the protected startUpdater, so a subclass can supply a
        // different presenter.
        return startUpdater();
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.home_fashion_brand_title);
    }

    protected HomeFashionBrandPresenter startUpdater() {
        return new HomeFashionBrandPresenter(this);
    }

    @Override
    protected void initData() {
        // getPresenter is cast back to the concrete type to reach retry.
        setOnErrorViewClick(v -> ((HomeFashionBrandPresenter) getPresenter()).retry());
        adapter.setOnItemClickListener((item, position, subPosition) -> {
            // The tapped item's data is a HomeBrandBean, and its object id and name are passed as
            // the brandId and groupName parameters.
            Router("https://app.dalrora.net/streetwear/sell/calendar").withParam("brandId", ((HomeBrandBean) item.getData()).getObjectId())
                    .withParam("groupName", ((HomeBrandBean) item.getData()).getName()).start();
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The first argument matches the four spans set in getLayoutManager.
        rv.addItemDecoration(new GridSpacingDecoration(4, 10, 10, false));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public String moduleTag() {
        return "HOME";
    }

    public void setItemList(List<HomeBrandBean> list){
        // A null or empty result shows the adapter's empty view and leaves the current list in
        // place.
        if (ListUtils.isEmpty(list)){
            adapter.showEmptyView();
            return;
        }
        List<HomeFashionRowChildItem> datas = new ArrayList<>();
        for (HomeBrandBean cell : list) {
            HomeFashionRowChildItem item = new HomeFashionRowChildItem(cell);
            // Every item gets the same fixed position value, 201.
            item.setPosition(201);
            datas.add(item);
        }
        adapter.setList(datas);
    }
}
