/*
 * A points mall screen that shows the user's points balance, a sign-in button, a strip of check-in
 * days and a list of items that can be redeemed for points. MineMallPresenter does the loading,
 * signing in and redeeming. The public refresh methods take its results and rebuild the views:
 * setData fills all four parts at once, and updateIntegralTxt, updateSignIn, updateDayLayerData
 * and setRedeemList each refresh one part. Tapping sign-in or a redeem item shows a loading dialog
 * and hands the action to the presenter. Tapping the error view shows the loading view again and
 * reloads.
 */
package cool.dingstock.mine.activity;

import android.graphics.Color;
import static android.graphics.Color.parseColor;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.status.LoadingDialog;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dalrora.lib_base.entity.bean.mine.MineMallData;
import cool.dalrora.lib_base.entity.bean.mine.RedeemBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;
import cool.dingstock.mine.adapter.MineMallItemDecoration;
import cool.dingstock.mine.adapter.item.MineRedeemItem;
import cool.dingstock.mine.presenter.MineMallPresenter;

import java.util.ArrayList;
import java.util.List;

public class MineMallIndexActivity extends DCActivity {

    /**
     * The adapter is created in initRecyclerView, and setRedeemList replaces its items each time
     * it is called.
     */
    private RecyclerAdapter<MineRedeemItem> redeemAdapter;//积分兑换列表
    @BindView(R2.id.mine_activity_mall_day_layer)
    LinearLayout dayLayer;
    @BindView(R2.id.mine_activity_mall_sign_in_txt)
    TextView signInTxt;
    @BindView(R2.id.mine_activity_mall_my_integral_txt)
    TextView integralTxt;
    @BindView(R2.id.mine_activity_mall_rv)
    RecyclerView rv;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter created here is the one later cast back to MineMallPresenter by each click
        // handler, so startUpdater must keep returning that type.
        return startUpdater();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_mall;
    }

    protected MineMallPresenter startUpdater() {
        return new MineMallPresenter(this);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The window is set up edge to edge before the list is built and the loading view is
        // shown, so the content lays out under the status bar from the start.
        isStatusViewMissing();
        initRecyclerView();
        showLoadingView(); //加载
    }

    @Override
    protected void initData() {
        // A retry first switches back to the loading view, then asks the presenter to reload.
        setOnErrorViewClick(v -> {
            showLoadingView();
            ((MineMallPresenter) getPresenter()).loadData();
        });
    }

    @Override
    protected void initStatusView() {
        // The status view is a LoadingDialog built over mRootView, and the base activity's loading
        // and error views are drawn on it.
        statusView = LoadingDialog.builder()
                .context(this)
                .rootView(mRootView) //内容根布局
                .build();
    }

    //沉浸式状态栏
    private void isStatusViewMissing() {
        // With fitsSystemWindows turned off, the root view gets no inset padding, so the layout
        // itself has to leave room for the status bar.
        ViewCompat.setFitsSystemWindows(mRootView, false);
        //Android 5.0以上状态栏透明，内容延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, the layout flags let content go under the status bar, and a
            // transparent status bar keeps the layout's own background visible there.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public String moduleTag() {
        return "MINE";
    }

    //初始化列表相关
    private void initRecyclerView() {
        redeemAdapter = new RecyclerAdapter<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new MineMallItemDecoration());
        rv.setAdapter(redeemAdapter);
    }

    //【刷新】我的积分
    public void updateIntegralTxt(int integral) {
        this.integralTxt.setText(String.valueOf(integral));
    }

    //【刷新】积分兑换列表
    public void setRedeemList(List<RedeemBean> redeemBeanList) {
        // On a null or empty list this returns before setItems, so the items already shown stay on
        // screen.
        if (ListUtils.isEmpty(redeemBeanList)) return;
        List<MineRedeemItem> redeemItemList = new ArrayList<>();
        for (RedeemBean bean : redeemBeanList) {
            // Null entries are skipped, so the list can end up shorter than the input.
            if (bean == null) continue;
            MineRedeemItem redeemItem = new MineRedeemItem(bean);
            // Each item gets its own listener, and it passes the tapped item and its position to
            // the presenter's redeem call.
            redeemItem.setListener((item, position) -> {
                showLoadingDialog();
                ((MineMallPresenter) getPresenter()).redeem(item, position); //item=>redeemId id主键
            });
            redeemItemList.add(redeemItem);
        }
        redeemAdapter.setItems(redeemItemList);
    }

    /**
     * 【刷新】⑦天小card
     */
    public void updateDayLayerData(List<String> credits, int checkInDays, boolean isCheckedIn) {
        // With no credits the strip is hidden with INVISIBLE rather than GONE, so it still takes
        // up its space in the layout.
        if (ListUtils.isEmpty(credits)) {
            dayLayer.setVisibility(View.INVISIBLE);
            return;
        }
        // Old day views are removed first, so calling this again rebuilds the strip instead of
        // adding to it.
        dayLayer.removeAllViews();
        dayLayer.setVisibility(View.VISIBLE);
        // Each day gets an equal share of the screen width minus 24dp. For example, a 1080 px
        // screen at density 3 gives (1080 − 72) / 7 = 144 px per day for seven credits. Empty
        // entries are skipped below but still count in this divisor.
        int day_view_width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24.0F)) / credits.size();
        int day_view_height = ScreenUtils.dp2px(96.0F);
        for (String credit : credits) {
            if (TextUtils.isEmpty(credit)) continue;
            View dayView = View.inflate(this, R.layout.mine_view_mall_day, null);
            IconTextView contentTxt = (IconTextView) dayView.findViewById(R.id.mine_view_mall_day_content_txt);
            IconTextView dayIcon = (IconTextView) dayView.findViewById(R.id.mine_view_mall_day_icon);
            TextView nameTxt = dayView.findViewById(R.id.mine_view_mall_day_name_txt);
            nameTxt.setText(String.format("%s天", credit));
            // The credit text must be an integer, because parseInt throws NumberFormatException on
            // any other text.
            int credit_day = Integer.parseInt(credit);
            // Days before checkInDays get a grey tick. For example, with checkInDays = 3 and
            // credits "1" to "7", days 1 and 2 are ticked.
            if (credit_day < checkInDays) {
                dayIcon.setVisibility(View.INVISIBLE);
                contentTxt.setBackgroundResource(R.drawable.mine_day_checkin_bg);
                contentTxt.setTextColor(parseColor("#797F8C"));
                contentTxt.setText(R.string.icon_tick);
            } else if (checkInDays == credit_day) {
                dayIcon.setVisibility(View.VISIBLE);
                if (isCheckedIn) {//当天已经签到
                    contentTxt.setBackgroundResource(R.drawable.mine_day_checkin_bg);
                    contentTxt.setTextColor(parseColor("#797F8C"));
                    contentTxt.setText(R.string.icon_tick);
                } else {
                    contentTxt.setBackgroundResource(R.drawable.mine_day_normal_bg);
                    contentTxt.setText(credit);
                    contentTxt.setTextColor(parseColor("#FE6C6C"));
                }
            } else {
                // Days after checkInDays show their number in red with the normal background and
                // no icon.
                dayIcon.setVisibility(View.INVISIBLE);
                contentTxt.setText(credit);
                contentTxt.setBackgroundResource(R.drawable.mine_day_normal_bg);
                contentTxt.setTextColor(parseColor("#FE6C6C"));
            }
            dayLayer.addView(dayView, day_view_width, day_view_height);
        }
    }

    /**
     * 【刷新】签到/已签到/点击签到
     */
    public void updateSignIn(boolean isCheckedIn) {
        // Once the user has checked in, the listener is removed, so taps on the label do nothing.
        if (isCheckedIn) {
            signInTxt.setText("已签到");
            signInTxt.setOnClickListener(null);
        } else {
            signInTxt.setText("签到");
            // A tap shows the loading dialog and then asks the presenter to check in.
            signInTxt.setOnClickListener(v -> {
                showLoadingDialog();
                ((MineMallPresenter) getPresenter()).checkIn();
            });
        }
    }

    //所有UI赋值
    public void setData(MineMallData model) {
        // A null model leaves every view as it was.
        if (model == null) return;
        //1.设置我的积分
        integralTxt.setText(String.valueOf(model.getTotalCredits()));
        //2.设置【已签到/签到】按钮状态
        boolean hasCheckedInToday = model.isCheckedIn();
        // The sign-in button and the day strip both use the same isCheckedIn value, so they always
        // agree about today.
        updateSignIn(hasCheckedInToday);
        //3.刷新7天签到数据
        updateDayLayerData(model.getCredits(), model.getCheckInDays(), hasCheckedInToday);
        //4.刷新积分兑换商品列表
        List<RedeemBean> redeems = model.getRedeems();
        setRedeemList(redeems);
    }
}
