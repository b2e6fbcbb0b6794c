/*
 * Profile header that reads the current user from UserManager on every bind and switches between
 * two states. Logged out, it shows only a tappable login prompt. Logged in, it shows nickname,
 * credits, VIP text with an action, the avatar and an optional rank badge. Taps are forwarded
 * through an optional UserInfoListener that the owner sets, so the header itself does no
 * navigation.
 */
package cool.dingstock.mine.adapter.head;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;

public class MineUserInfoHeader extends HeaderItem<String> {

    @BindView(R2.id.mine_head_user_info_name_txt)
    TextView nameTxt;
    @BindView(R2.id.mine_head_user_info_vip_txt)
    TextView vipTxt;
    @BindView(R2.id.mine_head_user_info_iv)
    SimpleImageView iv;
    @BindView(R2.id.mine_vip_info_action_txt)
    TextView actionTxt;
    @BindView(R2.id.mine_vip_layer)
    RelativeLayout vipLayer;

    @BindView(R2.id.mine_head_user_vip_iv)
    SimpleImageView vipIv;
    @BindView(R2.id.mine_integral_layer)
    LinearLayout integralLayer;
    @BindView(R2.id.mine_integral_txt)
    TextView integralTxt;

    public MineUserInfoHeader(String dataBean) {
        super(dataBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_head_user_info;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int sectionPosition, int position) {
        // The user is looked up at bind time, so rebinding after a login or logout is enough to
        // refresh the header.
        DCUser user = UserManager.getInstance().getUser();
        if (user == null) {
            vipLayer.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            nameTxt.setText(getString(R.string.common_login));
            // The name acts as a login button only while logged out; the logged-in branch sets
            // this listener to null so a recycled view does not keep it.
            nameTxt.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onLoginClick();
                }
            });
            integralLayer.setVisibility(View.GONE); // 非登录用户，不显示积分
        } else {
            integralLayer.setVisibility(View.VISIBLE); // 登录用户，显示积分
            // The template resource supplies the format, and getCredits() fills its placeholder.
            integralTxt.setText(String.format(getString(R.string.mine_integral_info_template), user.getCredits()));
            iv.setVisibility(View.VISIBLE);
            nameTxt.setText(user.getNickName());
            nameTxt.setOnClickListener(null);
            vipTxt.setText(user.getVipStr());
            vipLayer.setVisibility(View.VISIBLE);
            // The label depends on whether a VIP validity exists: null picks the open-now text,
            // and any value picks the renew text.
            actionTxt.setText(user.getVipValidity() == null ? "立即开通" : "立即续费");
            actionTxt.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onVipActionClick();
                }
            });

            iv.setVisibility(View.VISIBLE);
            // The avatar is cropped to a circle, with the default user drawable shown until the
            // image arrives.
            ImageLoader.load(user.getAvatarUrl()).placeholder(R.drawable.common_defualt_user).circle().centerCrop().into(iv);
            String url = user.getRankImageUrl();
            // TextUtils.isEmpty covers both null and "", so either one hides the rank badge
            // instead of loading an empty URL.
            if(TextUtils.isEmpty(url)){
                vipIv.setVisibility(View.GONE);
            }else{
                vipIv.setVisibility(View.VISIBLE);
                ImageLoader.load(url).centerCrop().into(vipIv);
            }
        }
    }

    @Override
    public void onSetViewsListener(ItemViewHolder itemViewHolder, int sectionPosition, int position) {

    }

    /**
     * Callbacks the owner implements; a null listener simply makes both taps do nothing.
     */
    public interface UserInfoListener {

        void onLoginClick();

        void onVipActionClick();

    }

    /**
     * This is read when a tap happens, not at bind time, so setting it after binding still takes
     * effect.
     */
    private UserInfoListener listener;

    public void setListener(UserInfoListener listener) {
        this.listener = listener;
    }
}
