/*
 * Wraps the exchange-record layout, giving typed access to its root and three required views: a
 * title bar, a SmartRefreshLayout and a RecyclerView. inflate builds the tree from
 * R.layout.activity_mine_exchange_record and passes the root to bind. bind finds each child by id,
 * throws on the first one that is absent, and otherwise constructs the binding.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.mine.R;

/**
 * <p>
 * 兑换记录
 * </p>
 */
public final class ActivityMineExchangeRecordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from R.id.mine_exchange_record_titlebar, not title_bar, so the field names here do not
     * follow their ids.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Bound from R.id.mine_refresh_exchange_record. The class comes from the SmartRefreshLayout
     * library.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityMineExchangeRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull TitleBar titleBar, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The root is added only after inflation, so
     * bind receives the layout root and not the parent.
     */
    @NonNull
    public static ActivityMineExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_exchange_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineExchangeRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mine_exchange_record_titlebar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.mine_refresh_exchange_record;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Checked last, so if both the refresh layout and the list are missing, the error
            // names mine_refresh_exchange_record.
            id = R.id.mine_rv_exchange_record;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityMineExchangeRecordBinding((RelativeLayout) rootView, titleBar,
                    smartRefreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
