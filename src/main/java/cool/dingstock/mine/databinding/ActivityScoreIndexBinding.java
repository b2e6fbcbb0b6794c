/*
 * Binds the views of the activity_score_index layout to typed final fields, so callers reach them
 * without repeated id lookups. Construction always runs inflate, then bind, then the constructor:
 * inflate builds the view tree, bind finds each required child by id in a fixed order and casts
 * the root, and the constructor only stores the references. The first missing child ends the
 * lookups and throws a NullPointerException that names its id, so a returned binding never has a
 * null field. The object keeps no state beyond these references, and getRoot hands back the top
 * view of the tree.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.switchbutton.SwitchButton;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.mine.R;

public final class ActivityScoreIndexBinding implements ViewBinding {
    /**
     * The same object that was passed to bind and that getRoot returns; it is obtained by a cast,
     * not by an id lookup.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from R.id.avatar_iv, so the field name does not match the layout id; search for
     * avatar_iv when tracing this view in the XML.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final CardView dailyTaskCard;

    @NonNull
    public final RecyclerView dailyTaskRv;

    @NonNull
    public final CardView exchangeCard;

    @NonNull
    public final LinearLayout exchangeRecodeLayer;

    @NonNull
    public final RecyclerView exchangeRv;

    @NonNull
    public final TextView exchangeTv;

    /**
     * Stored from the headV parameter, which bind finds under R.id.head_v; it is typed as a plain
     * View, so widget-specific calls need a cast.
     */
    @NonNull
    public final View headView;

    @NonNull
    public final AppCompatImageView helper;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final CardView layerContinuedClockIn;

    @NonNull
    public final LinearLayout layoutAlertClockIn;

    @NonNull
    public final ConstraintLayout layoutContinuedClockIn;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final TextView mineScoreIndexSignDay;

    @NonNull
    public final TextView mineScoreIndexSignInfo;

    @NonNull
    public final View mineScoreIvBg;

    @NonNull
    public final SmartRefreshLayout mineScoreRefresh;

    @NonNull
    public final CardView noviceTaskCard;

    @NonNull
    public final RecyclerView noviceTaskRv;

    @NonNull
    public final RecyclerView rvContinueClockIn;

    @NonNull
    public final AppCompatImageView scoreIv;

    /**
     * Typed as the custom RobotoBoldTv, so the element under R.id.score_tv must be that class or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final RobotoBoldTv scoreTv;

    @NonNull
    public final NestedScrollView scrollParent;

    @NonNull
    public final SwitchButton signInHintSwb;

    @NonNull
    public final TextView signInHintTv;

    @NonNull
    public final LottieAnimationView signLottieV;

    @NonNull
    public final ImageView signResultImg;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvTitle;

    public ActivityScoreIndexBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView avatarImage,
            @NonNull CardView dailyTaskCard, @NonNull RecyclerView dailyTaskRv,
            @NonNull CardView exchangeCard, @NonNull LinearLayout exchangeRecodeLayer,
            @NonNull RecyclerView exchangeRv, @NonNull TextView exchangeTv, @NonNull View headV,
            @NonNull AppCompatImageView helper, @NonNull AppCompatImageView ivBack,
            @NonNull CardView layerContinuedClockIn, @NonNull LinearLayout layoutAlertClockIn,
            @NonNull ConstraintLayout layoutContinuedClockIn,
            @NonNull ConstraintLayout layoutHeader, @NonNull TextView mineScoreIndexSignDay,
            @NonNull TextView mineScoreIndexSignInfo, @NonNull View mineScoreIvBg,
            @NonNull SmartRefreshLayout mineScoreRefresh, @NonNull CardView noviceTaskCard,
            @NonNull RecyclerView noviceTaskRv, @NonNull RecyclerView rvContinueClockIn,
            @NonNull AppCompatImageView scoreIv, @NonNull RobotoBoldTv scoreTv,
            @NonNull NestedScrollView scrollParent, @NonNull SwitchButton signInHintSwb,
            @NonNull TextView signInHintTv, @NonNull LottieAnimationView signLottieV,
            @NonNull ImageView signResultImg, @NonNull ConstraintLayout titleBar,
            @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.dailyTaskCard = dailyTaskCard;
        this.dailyTaskRv = dailyTaskRv;
        this.exchangeCard = exchangeCard;
        this.exchangeRecodeLayer = exchangeRecodeLayer;
        this.exchangeRv = exchangeRv;
        this.exchangeTv = exchangeTv;
        // The only assignment whose parameter and field names differ: headV is stored in headView.
        this.headView = headV;
        this.helper = helper;
        this.ivBack = ivBack;
        this.layerContinuedClockIn = layerContinuedClockIn;
        this.layoutAlertClockIn = layoutAlertClockIn;
        this.layoutContinuedClockIn = layoutContinuedClockIn;
        this.layoutHeader = layoutHeader;
        this.mineScoreIndexSignDay = mineScoreIndexSignDay;
        this.mineScoreIndexSignInfo = mineScoreIndexSignInfo;
        this.mineScoreIvBg = mineScoreIvBg;
        this.mineScoreRefresh = mineScoreRefresh;
        this.noviceTaskCard = noviceTaskCard;
        this.noviceTaskRv = noviceTaskRv;
        this.rvContinueClockIn = rvContinueClockIn;
        this.scoreIv = scoreIv;
        this.scoreTv = scoreTv;
        this.scrollParent = scrollParent;
        this.signInHintSwb = signInHintSwb;
        this.signInHintTv = signInHintTv;
        this.signLottieV = signLottieV;
        this.signResultImg = signResultImg;
        this.titleBar = titleBar;
        this.tvLeft = tvLeft;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScoreIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no LayoutParams are derived from a parent and the root is not
        // attached; the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScoreIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false, even when attaching. The parent is still
        // passed so that its LayoutParams type is applied to the root, and adding the view by hand
        // afterwards keeps root pointing at the layout's own top view rather than at the parent,
        // which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_score_index, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityScoreIndexBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block, and only full success reaches the
        // return inside it, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.avatar_iv;
            // findChildViewById returns null when no descendant of rootView carries the id. The
            // typed assignment casts the result, so a view of the wrong class throws a
            // ClassCastException here instead of being reported as a missing id.
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.daily_task_card;
            CardView dailyTaskCard = ViewBindings.findChildViewById(rootView, id);
            if (dailyTaskCard == null) {
                break missingId;
            }

            id = R.id.daily_task_rv;
            RecyclerView dailyTaskRv = ViewBindings.findChildViewById(rootView, id);
            if (dailyTaskRv == null) {
                break missingId;
            }

            id = R.id.exchange_card;
            CardView exchangeCard = ViewBindings.findChildViewById(rootView, id);
            if (exchangeCard == null) {
                break missingId;
            }

            id = R.id.exchange_recode_layer;
            LinearLayout exchangeRecodeLayer = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRecodeLayer == null) {
                break missingId;
            }

            id = R.id.exchange_rv;
            RecyclerView exchangeRv = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRv == null) {
                break missingId;
            }

            id = R.id.exchange_tv;
            TextView exchangeTv = ViewBindings.findChildViewById(rootView, id);
            if (exchangeTv == null) {
                break missingId;
            }

            // head_v and mine_score_iv_bg are taken as plain View, so any element type in the
            // layout satisfies these two lookups.
            id = R.id.head_v;
            View headV = ViewBindings.findChildViewById(rootView, id);
            if (headV == null) {
                break missingId;
            }

            id = R.id.helper;
            AppCompatImageView helper = ViewBindings.findChildViewById(rootView, id);
            if (helper == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layer_continued_clock_in;
            CardView layerContinuedClockIn = ViewBindings.findChildViewById(rootView, id);
            if (layerContinuedClockIn == null) {
                break missingId;
            }

            id = R.id.layout_alert_clock_in;
            LinearLayout layoutAlertClockIn = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlertClockIn == null) {
                break missingId;
            }

            id = R.id.layout_continued_clock_in;
            ConstraintLayout layoutContinuedClockIn = ViewBindings.findChildViewById(rootView, id);
            if (layoutContinuedClockIn == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.mine_score_index_sign_day;
            TextView mineScoreIndexSignDay = ViewBindings.findChildViewById(rootView, id);
            if (mineScoreIndexSignDay == null) {
                break missingId;
            }

            id = R.id.mine_score_index_sign_info;
            TextView mineScoreIndexSignInfo = ViewBindings.findChildViewById(rootView, id);
            if (mineScoreIndexSignInfo == null) {
                break missingId;
            }

            id = R.id.mine_score_iv_bg;
            View mineScoreIvBg = ViewBindings.findChildViewById(rootView, id);
            if (mineScoreIvBg == null) {
                break missingId;
            }

            id = R.id.mine_score_refresh;
            SmartRefreshLayout mineScoreRefresh = ViewBindings.findChildViewById(rootView, id);
            if (mineScoreRefresh == null) {
                break missingId;
            }

            id = R.id.novice_task_card;
            CardView noviceTaskCard = ViewBindings.findChildViewById(rootView, id);
            if (noviceTaskCard == null) {
                break missingId;
            }

            id = R.id.novice_task_rv;
            RecyclerView noviceTaskRv = ViewBindings.findChildViewById(rootView, id);
            if (noviceTaskRv == null) {
                break missingId;
            }

            id = R.id.rv_continue_clock_in;
            RecyclerView rvContinueClockIn = ViewBindings.findChildViewById(rootView, id);
            if (rvContinueClockIn == null) {
                break missingId;
            }

            id = R.id.score_iv;
            AppCompatImageView scoreIv = ViewBindings.findChildViewById(rootView, id);
            if (scoreIv == null) {
                break missingId;
            }

            id = R.id.score_tv;
            RobotoBoldTv scoreTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.scroll_parent;
            NestedScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
            if (scrollParent == null) {
                break missingId;
            }

            // signInHintSwb and signInHintTv use camelCase ids, unlike the other ids here;
            // renaming either one in the layout must be mirrored in this lookup.
            id = R.id.signInHintSwb;
            SwitchButton signInHintSwb = ViewBindings.findChildViewById(rootView, id);
            if (signInHintSwb == null) {
                break missingId;
            }

            id = R.id.signInHintTv;
            TextView signInHintTv = ViewBindings.findChildViewById(rootView, id);
            if (signInHintTv == null) {
                break missingId;
            }

            id = R.id.sign_lottie_v;
            LottieAnimationView signLottieV = ViewBindings.findChildViewById(rootView, id);
            if (signLottieV == null) {
                break missingId;
            }

            id = R.id.sign_result_img;
            ImageView signResultImg = ViewBindings.findChildViewById(rootView, id);
            if (signResultImg == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all 31 lookups succeed. The cast requires the layout's top
            // element to be a RelativeLayout, otherwise a ClassCastException is thrown.
            return new ActivityScoreIndexBinding((RelativeLayout) rootView, avatarImage,
                    dailyTaskCard, dailyTaskRv, exchangeCard, exchangeRecodeLayer, exchangeRv,
                    exchangeTv, headV, helper, ivBack, layerContinuedClockIn, layoutAlertClockIn,
                    layoutContinuedClockIn, layoutHeader, mineScoreIndexSignDay,
                    mineScoreIndexSignInfo, mineScoreIvBg, mineScoreRefresh, noviceTaskCard,
                    noviceTaskRv, rvContinueClockIn, scoreIv, scoreTv, scrollParent, signInHintSwb,
                    signInHintTv, signLottieV, signResultImg, titleBar, tvLeft, tvTitle);
        }
        // id still holds the value of the lookup that failed. Example: avatar_iv and
        // daily_task_card are found, daily_task_rv is not, so the third break fires with id equal
        // to R.id.daily_task_rv and the message ends in id/daily_task_rv. Only the first missing
        // id in lookup order is ever reported, because the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so callers need no try block, and inflate passes it on
        // unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
