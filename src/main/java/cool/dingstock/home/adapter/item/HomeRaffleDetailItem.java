/*
 * Renders one raffle entry in a list and handles joining it. bindViewHolder fills the brand logo
 * and name, release date and method, then sets up the action icon, the share icon, the join
 * button, the divider and a row click that opens the raffle link. Share, edit and alarm taps are
 * forwarded to an optional ActionListener set from outside. Joining is handled here: it checks for
 * a signed-in user, sends the toggle request, and on success updates the raffle's count and flag
 * before redrawing the button if the row is still bound. style must be set before the layout is
 * chosen, because getLayoutId reads it.
 */
package cool.dingstock.home.adapter.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.router.Router;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.net.RequestManager;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle;
import cool.dingstock.lib_base.entity.bean.home.HomeRaffleSmsBean;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.util.ListUtils;

public class HomeRaffleDetailItem extends RecyclerItem<HomeRaffle> {

    /**
     * Any value other than "REGION" selects the product-style layout; both layouts must contain
     * the same view ids, because one binding class with required lookups serves them.
     */
    private String style = "REGION";
    /**
     * May stay null; every forward checks it, so share, edit and alarm taps are then ignored.
     */
    private ActionListener listener;
    /**
     * Read only during bind, so changing it shows up only after a rebind.
     */
    private boolean lineHidden;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setLineHidden(boolean lineHidden) {
        this.lineHidden = lineHidden;
    }

    @BindView(R2.id.home_item_region_detail_iv)
    SimpleImageView iv;

    @BindView(R2.id.home_item_region_detail_name_txt)
    TextView namTxt;

    @BindView(R2.id.home_item_region_detail_time_txt)
    TextView timeTxt;

    @BindView(R2.id.home_item_region_detail_method_txt)
    TextView methodTxt;

    @BindView(R2.id.home_item_region_detail_share_icon)
    IconTextView shareIcon;

    @BindView(R2.id.home_item_region_detail_action_icon)
    IconTextView actionIcon;

    @BindView(R2.id.home_item_region_detail_joined_txt)
    TextView joinedTxt;

    @BindView(R2.id.home_item_region_detail_line)
    View line;

    public HomeRaffleDetailItem(HomeRaffle data) {
        super(data);
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public int getLayoutId(int type) {
        if("REGION".equals(style)){
            return R.layout.home_item_region_detail_style_region;
        }
        return R.layout.home_item_region_detail_style_product;
    }

    @Override
    public void prepareViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {

    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {
        //品牌
        HomeBrandBean brand = getData().getBrand();
        //商品图片
        if (brand == null || TextUtils.isEmpty(brand.getImageUrl())) {
            // The fallback drawable also replaces a logo left from a recycled row.
            iv.setImageResource(R.drawable.common_item_bg_radius_4);
        }else {
            ImageLoader.load(brand.getImageUrl()).centerCrop().rounded().into(iv);
        }

        namTxt.setText(brand==null?"":brand.getName());
        timeTxt.setText(getData().getReleaseDateString());
        methodTxt.setText(getData().getMethod());

        bindAction();
        // Click handlers are reassigned on every bind and call getData() when tapped, so a
        // recycled row acts on the raffle it currently shows.
        shareIcon.setOnClickListener(v ->{
            if(listener != null){
                listener.onShare(getData());
            }
        });

        bindJoined();

        line.setVisibility(lineHidden?View.GONE:View.VISIBLE);

        viewHolder.getItemView().setOnClickListener(v ->{
            Router.open(getData().getLink());
        });
    }

    private void bindJoined() {
        int joinedCount = getData().getJoinedCount();
        // Example: a joined raffle with 12 joins reads "已参与(12)", an unjoined one reads
        // "我要参与(12)".
        joinedTxt.setText((getData().isJoined()?"已参与(":"我要参与(")+joinedCount+")");

        joinedTxt.setOnClickListener(v ->{
            onJoinClick();
        });

        // Selected state and text color switch together: white when joined, otherwise the parsed
        // hex color.
        joinedTxt.setSelected(getData().isJoined());
        joinedTxt.setTextColor(getData().isJoined()?Color.WHITE:Color.parseColor("#FDAE20"));
    }

    private void onJoinClick() {
        // With no signed-in user, no request is sent and only a toast is shown.
        if (UserManager.getInstance().getCurrentUser() == null) {
            showToast("请登录~");
            return;
        }
        // Captured before the request, so the callback applies the opposite of the state the user
        // tapped on, whatever the data holds by the time the answer arrives.
        boolean selected = getData().isJoined();

        RequestManager.getInstance().joinRaffle(getData().getObjectId(), !selected, new ApiCallback<String>() {
            @Override
            public void onSucceed(String message) {
                onJoinSuccess(message);
            }

            @Override
            public void onFailed(String apiCode, String message) {
                // On failure the data stays unchanged and only the server's message is shown.
                showToast(message);
            }

            public void onJoinSuccess(String message) {
                int joinedCount = getData().getJoinedCount();
                // Example: joined with a count of 5 becomes 4 and not joined; not joined with 5
                // becomes 6 and joined.
                getData().setJoinedCount(selected? --joinedCount : ++joinedCount);
                getData().setJoined(!selected);
                // If the row is no longer bound, only the data is updated.
                if(getViewHolder() == null || getViewHolder().getItemView() == null ){return;}
                bindJoined();
            }
        });
    }

    private void bindAction() {
        HomeRaffleSmsBean sms = getData().getSms();
        // Priority: an SMS form with at least one section shows the edit icon; otherwise a notify
        // date still in the future shows the alarm icon; otherwise the icon is hidden.
        if(sms != null && !ListUtils.isEmpty(sms.getSections())){
            actionIcon.setVisibility(View.VISIBLE);
            actionIcon.setText(R.string.icon_alt_edit);
            actionIcon.setOnClickListener(v ->{
                if(listener != null){
                    listener.onAction(getData());
                }
            });
        }else if(getData().getNotifyDate() - System.currentTimeMillis()/1000>0){//没报名，且开售没有
            actionIcon.setText(R.string.icon_alarm);
            actionIcon.setVisibility(View.VISIBLE);
            actionIcon.setOnClickListener(v ->{
                if(listener != null){
                    listener.onAlarm(getData());
                }
            });
        }else{
            // Clearing the click listener ensures no handler from an earlier bind stays attached
            // to the reused icon.
            actionIcon.setOnClickListener(null);
            actionIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    /**
     * Implemented by the hosting screen; each method receives the raffle bound to the row at the
     * moment of the tap.
     */
    public interface ActionListener{
        void onShare(HomeRaffle raffle);
        void onAction(HomeRaffle raffle);
        void onAlarm(HomeRaffle raffle);
    }
}
