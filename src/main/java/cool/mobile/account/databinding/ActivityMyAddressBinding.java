/*
 * Binds the saved-address list screen, whose root is a LinearLayout holding a refreshable,
 * scrollable list, an empty state and an add-address button, to typed final fields. Both inflate
 * overloads inflate the layout and then call bind. bind looks up nine child IDs in order and
 * constructs the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package cool.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.CommonEmptyView;
import cool.dingstock.appbase.widget.TitleBar;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import cool.mobile.account.R;

public final class ActivityMyAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.address_list_index_refresh; the field name does not match the XML id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * emptyView and emptyLayout come from separate IDs, empty_view and ll_empty_view, so both must
   * be present even if only one is used at a time.
   */
  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final ConsecutiveScrollerLayout contentLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Found under the short ID R.id.rv; a view with that ID that is not a RecyclerView fails with
   * ClassCastException at this assignment, not with the missing-view error.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView addAddressText;

  @NonNull
  public final TextView emptyActionText;

  /**
   * Stores references without checks; fields are guaranteed non-null only when the object comes
   * from bind.
   */
  public ActivityMyAddressBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonEmptyView emptyView,
      @NonNull ConsecutiveScrollerLayout contentLayout, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView addAddressText,
      @NonNull TextView emptyActionText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.buttonContainer = buttonContainer;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.addAddressText = addAddressText;
    this.emptyActionText = emptyActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done afterwards with addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error below.
    int id;
    // id is declared outside the block so it still holds the failing ID after a break.
    missingId: {
      // Lookups run in declaration order, so when both the refresh layout and empty_view are
      // missing only address_list_index_refresh is reported.
      id = R.id.address_list_index_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConsecutiveScrollerLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView addAddressText = ViewBindings.findChildViewById(rootView, id);
      if (addAddressText == null) {
        break missingId;
      }

      id = R.id.tv_empty_action;
      TextView emptyActionText = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionText == null) {
        break missingId;
      }

      // The only return path, reached after all nine lookups succeed; the root is cast to
      // LinearLayout here, after the searches.
      return new ActivityMyAddressBinding((LinearLayout) rootView, refreshLayout, emptyView,
          contentLayout, buttonContainer, emptyLayout, recyclerView, titleBar, addAddressText,
          emptyActionText);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, so the message
    // identifies the XML id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
