/*
 * Header bar for the price screen, with a search entry and a buyer/seller role toggle. Tapping the
 * search area starts a route. Tapping the role area flips the current user's role, saves it in the
 * background and, if the save succeeds, notifies the listener and redraws the label. When the host
 * is a DCActivity, a guide page that highlights the role area is requested during construction.
 */
package cool.dingstock.price;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.router.Router;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.util.ScreenUtils;

public class SearchView extends RelativeLayout {

    private View rootView;
    private LinearLayout searchLayer;
    private LinearLayout roleLayer;
    private TextView roleText;
    private TextView hintText;

    /**
     * Receives the new role string only after the save has succeeded.
     */
    public interface SearchActionListener{
        void onRoleSelected(String role);
    }

    private SearchActionListener actionListener;

    public void setActionListener(SearchActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates into this layout, sets the first role label from the signed-in user, then requests
     * the guide and wires the click handlers. The guide comes after the role area is looked up
     * because it highlights that view.
     */
    private void initViews(){
        rootView = View.inflate(getContext(), R.layout.price_component_search, this);
        searchLayer = (LinearLayout)rootView.findViewById(R.id.price_index_search_layer);
        roleLayer = (LinearLayout)rootView.findViewById(R.id.price_index_role_layer);
        roleText = (TextView)rootView.findViewById(R.id.price_index_role_txt);
        hintText = (TextView)rootView.findViewById(R.id.price_index_hint_txt);
        updateRoleText();

        initGuide();

        //设置搜索
        searchLayer.setOnClickListener(v -> {
            new Router.RouteBuilder(getContext(), "https://app.example/price/search").start();
        });

        //用户身份
        roleLayer.setOnClickListener(v -> {

            // A tap does nothing unless the context is a DCActivity with a signed-in user.
            if(getContext() == null){
                return;
            }

            if(!(getContext() instanceof DCActivity)){
                return;
            }

            DCActivity baseActivity = (DCActivity)getContext();

            DCUser user = baseActivity.getCurrentUser();

            if(user == null){
                return;
            }

            // The role is changed locally before saving: "seller" becomes "buyer", and any other
            // value, including null, becomes "seller". The old value is kept so that a failed save
            // can restore it.
            baseActivity.showLoadingDialog();
            String oldRole = user.getRole();
            user.setRole("seller".equals(user.getRole()) ? "buyer" : "seller");
            user.saveInBackground(e -> {
                if(baseActivity == null){
                    return;
                }
                // The loading dialog is closed in both outcomes. On failure the local role is
                // rolled back and a short toast is shown; on success the listener gets the new
                // role and the label is redrawn.
                baseActivity.hideLoadingDialog();
                if(e != null){
                    user.setRole(oldRole);
                    baseActivity.showToastShort("切换错误");
                }else{
                    actionListener.onRoleSelected(user.getRole());
                    updateRoleText();
                }
            });
            // This runs right after the save is started, so it records the switched role whether
            // or not the save later succeeds.
            Tracker.trackRoleSwitch(user.getRole());
        });
    }

    /**
     * Only a DCActivity context gets the guide. The label and alwaysShow(false) are handed to the
     * guide library, which decides whether the page is shown again.
     */
    private void initGuide(){
        if(getContext() == null){
            return;
        }

        if(!(getContext() instanceof DCActivity)){
            return;
        }

        DCActivity baseActivity = (DCActivity)getContext();


        GuidePage builder = GuidePage
                .newInstance()
                .setLayoutRes(R.layout.price_guide_index)
                .addHighLight(
                        roleLayer,
                        HighLight.Shape.ROUND_RECTANGLE,
                        ScreenUtils.dp2px(30f),0,
                        null);

        NewbieGuide.with(baseActivity).setLabel("SearchViewGuide").alwaysShow(false).addGuidePage(builder).show();
    }

    /**
     * Null or empty text keeps the current hint.
     */
    public void setPlaceholder(String placeholder){
        if(!TextUtils.isEmpty(placeholder)){
            hintText.setText(placeholder);
        }
    }

    /**
     * Reads the user from UserManager, not from the activity. Only the role "seller" shows the
     * seller label; any other role, or no user, shows the buyer label.
     */
    private void updateRoleText(){
        DCUser user = UserManager.getInstance().getCurrentUser();
        if(user != null){
            if("seller".equals(user.getRole())){
                roleText.setText(R.string.price_seller);
            }else{
                roleText.setText(R.string.price_buyer);
            }
        }else{
            roleText.setText(R.string.price_buyer);
        }
    }
}
