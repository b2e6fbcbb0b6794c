/*
 * A debug list screen whose only content is a DebugAppHead header that shows app information under
 * the title "APP信息". It has no presenter and loads no data, so the header placed into the base
 * list adapter is all it displays.
 */
package cool.dingstock.mine.activity;

import android.os.Bundle;

import cool.dingstock.appbase.activity.DCListActivity;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.widget.recyclerview.head.DebugAppHead;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;

/**
 * 调试页列表
 */

public class MineDebugIndexActivity extends DCListActivity<RecyclerItem, BasePresenter> {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The header is added after super.initViews, which is where the base list activity sets up
        // the adapter that this call uses.
        adapter.addHead(new DebugAppHead(""));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves the screen without a presenter, so no code here may call
        // getPresenter.
        return null;
    }

    @Override
    public String moduleTag() {
        return "MINE";
    }


    @Override
    public String getTitleStr() {
        return "APP信息";
    }


    @Override
    protected void initData() {

    }
}
