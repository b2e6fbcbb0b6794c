/*
 * Gives typed, final references to the views of the box_fragment_search_result layout so callers
 * skip their own id lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which can also be called alone on a tree inflated elsewhere. bind finds each required child by
 * id and stops at the first one absent; otherwise it hands them all to the private constructor.
 * The root must be a DrawerLayout: it is stored as rootView and, without a lookup, also as drawer.
 * Nothing here changes after construction, so an instance is only a fixed set of references into
 * one tree.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.CommonEmptyView;
import cool.dingstock.box.R;

public final class BoxFragmentSearchResultBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as drawer, since bind passes the root for
     * both.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Field names differ from layout ids here: pageRoot comes from box_search_result_page_root and
     * searchEdit from shop_search_edit. Match them through bind before renaming.
     */
    @NonNull
    public final LinearLayout pageRoot;

    @NonNull
    public final CommonEmptyView commonEmptyView;

    @NonNull
    public final RelativeLayout searchResultTop;

    @NonNull
    public final FrameLayout overseaFilterEmpty;

    @NonNull
    public final RecyclerView searchResultTab;

    @NonNull
    public final LinearLayout bottomSearchFilter;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final RecyclerView searchFilterRecycler;

    @NonNull
    public final AppCompatImageView searchClear;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final TextView searchResultCancel;

    /**
     * Never looked up: bind fills it by casting rootView, so it is the root itself, not a child.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final SmartRefreshLayout searchResultRefresh;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final TextView filterConfirm;

    @NonNull
    public final TextView filterReset;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private BoxFragmentSearchResultBinding(@NonNull DrawerLayout rootView,
            @NonNull LinearLayout pageRoot, @NonNull CommonEmptyView commonEmptyView,
            @NonNull RelativeLayout searchResultTop,
            @NonNull FrameLayout overseaFilterEmpty, @NonNull RecyclerView searchResultTab,
            @NonNull LinearLayout bottomSearchFilter, @NonNull RelativeLayout searchLayout,
            @NonNull RecyclerView searchFilterRecycler, @NonNull AppCompatImageView searchClear,
            @NonNull EditText searchEdit, @NonNull AppCompatImageView searchIcon,
            @NonNull TextView searchResultCancel, @NonNull DrawerLayout drawer,
            @NonNull SmartRefreshLayout searchResultRefresh,
            @NonNull RecyclerView searchResultList, @NonNull TextView filterConfirm,
            @NonNull TextView filterReset) {
        this.rootView = rootView;
        this.pageRoot = pageRoot;
        this.commonEmptyView = commonEmptyView;
        this.searchResultTop = searchResultTop;
        this.overseaFilterEmpty = overseaFilterEmpty;
        this.searchResultTab = searchResultTab;
        this.bottomSearchFilter = bottomSearchFilter;
        this.searchLayout = searchLayout;
        this.searchFilterRecycler = searchFilterRecycler;
        this.searchClear = searchClear;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.searchResultCancel = searchResultCancel;
        this.drawer = drawer;
        this.searchResultRefresh = searchResultRefresh;
        this.searchResultList = searchResultList;
        this.filterConfirm = filterConfirm;
        this.filterReset = filterReset;
    }

    /**
     * Narrows the return type to DrawerLayout, so callers reach drawer methods without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoxFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: the root is not attached, and its XML layout params
        // are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoxFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // (which bind needs) rather than parent; parent, when given, still supplies layout params.
        // A true attachToParent requires a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.box_fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoxFragmentSearchResultBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Any break leaves this labelled block with id still set to the lookup that failed. The
        // success path returns inside the block, so the code after it runs only on a missing view.
        missingId: {
            // Each id is set just before its lookup; keep each pair together, or the error will
            // name the wrong view.
            id = R.id.box_search_result_page_root;
            LinearLayout pageRoot = ViewBindings.findChildViewById(rootView, id);
            if (pageRoot == null) {
                break missingId;
            }

            id = R.id.commonEmptyView;
            CommonEmptyView commonEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (commonEmptyView == null) {
                break missingId;
            }

            id = R.id.layout_search_result_top;
            RelativeLayout searchResultTop = ViewBindings.findChildViewById(rootView, id);
            if (searchResultTop == null) {
                break missingId;
            }

            id = R.id.oversea_search_result_filter_empty;
            FrameLayout overseaFilterEmpty = ViewBindings.findChildViewById(rootView, id);
            if (overseaFilterEmpty == null) {
                break missingId;
            }

            id = R.id.search_result_tab;
            RecyclerView searchResultTab = ViewBindings.findChildViewById(rootView, id);
            if (searchResultTab == null) {
                break missingId;
            }

            id = R.id.shop_layout_bottom_search_filter;
            LinearLayout bottomSearchFilter = ViewBindings.findChildViewById(rootView, id);
            if (bottomSearchFilter == null) {
                break missingId;
            }

            id = R.id.shop_layout_search;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.shop_rv_search_filter;
            RecyclerView searchFilterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterRecycler == null) {
                break missingId;
            }

            id = R.id.shop_search_clear;
            AppCompatImageView searchClear = ViewBindings.findChildViewById(rootView, id);
            if (searchClear == null) {
                break missingId;
            }

            id = R.id.shop_search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.shop_search_icon;
            AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.shop_search_result_cancel;
            TextView searchResultCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchResultCancel == null) {
                break missingId;
            }

            // A cast, not a lookup, so id still holds shop_search_result_cancel here. A root that
            // is not a DrawerLayout throws ClassCastException instead of the missing-view message.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.shop_search_result_refresh;
            SmartRefreshLayout searchResultRefresh = ViewBindings.findChildViewById(rootView, id);
            if (searchResultRefresh == null) {
                break missingId;
            }

            id = R.id.shop_search_result_rv;
            RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
            if (searchResultList == null) {
                break missingId;
            }

            id = R.id.shop_tv_search_filter_confirm;
            TextView filterConfirm = ViewBindings.findChildViewById(rootView, id);
            if (filterConfirm == null) {
                break missingId;
            }

            id = R.id.shop_tv_search_filter_reset;
            TextView filterReset = ViewBindings.findChildViewById(rootView, id);
            if (filterReset == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view, so every field of the new object
            // is non-null.
            return new BoxFragmentSearchResultBinding((DrawerLayout) rootView, pageRoot,
                    commonEmptyView, searchResultTop, overseaFilterEmpty, searchResultTab,
                    bottomSearchFilter, searchLayout, searchFilterRecycler, searchClear, searchEdit,
                    searchIcon, searchResultCancel, drawer, searchResultRefresh, searchResultList,
                    filterConfirm, filterReset);
        }
        // Turns the int id into its full resource name; for example, a missing shop_search_edit
        // yields a name ending in id/shop_search_edit.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException at bind time, so a layout lacking a view fails at once
        // rather than later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
