/*
 * Gives typed access to the views of the activity_my_bag layout, so callers do not have to look
 * each child up by ID. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by ID and returns a binding that holds all of them, or throws naming
 * the first missing ID. Four title_* children are wrapped in BagTitleItemBinding objects and
 * view_detail_msg in a BagBottomDialogBinding, each built by calling that class's bind on the view
 * found here. The layout's root must be a LinearLayout, because bind casts it.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import cool.dingstock.box.R;

public final class ActivityMyBagBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootContainer, because bind supplies the one
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ConstraintLayout clBagHint;

  @NonNull
  public final SmartRefreshLayout dataRefresh;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ConsecutiveScrollerLayout layoutContent;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Not found by ID. bind casts the root view itself, so this field and rootView always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tab;

  /**
   * This is a nested binding, not a view. It is built by passing the view with ID
   * title_action_left to BagTitleItemBinding.bind. The other three BagTitleItemBinding fields are
   * built the same way from their own IDs.
   */
  @NonNull
  public final BagTitleItemBinding titleActionLeft;

  @NonNull
  public final BagTitleItemBinding titleActionRight;

  @NonNull
  public final BagTitleItemBinding titleExchangeCode;

  @NonNull
  public final BagTitleItemBinding titleServerDoor;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvBagHint;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvEmptyOpenBox;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding over the view with ID view_detail_msg, created by BagBottomDialogBinding.bind
   * inside this class's bind.
   */
  @NonNull
  public final BagBottomDialogBinding viewDetailMsg;

  @NonNull
  public final LinearLayout viewTypeEmpty;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every child
   * and nested binding has been built.
   */
  private ActivityMyBagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout clBagHint,
      @NonNull SmartRefreshLayout dataRefresh, @NonNull View fakeStatusBar,
      @NonNull ConsecutiveScrollerLayout layoutContent, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout rootContainer, @NonNull RecyclerView rv, @NonNull TabLayout tab,
      @NonNull BagTitleItemBinding titleActionLeft, @NonNull BagTitleItemBinding titleActionRight,
      @NonNull BagTitleItemBinding titleExchangeCode, @NonNull BagTitleItemBinding titleServerDoor,
      @NonNull RelativeLayout topBar, @NonNull TextView tvBagHint, @NonNull TextView tvEmptyHint,
      @NonNull TextView tvEmptyOpenBox, @NonNull TextView tvTitle,
      @NonNull BagBottomDialogBinding viewDetailMsg, @NonNull LinearLayout viewTypeEmpty) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clBagHint = clBagHint;
    this.dataRefresh = dataRefresh;
    this.fakeStatusBar = fakeStatusBar;
    this.layoutContent = layoutContent;
    this.llEmpty = llEmpty;
    this.rootContainer = rootContainer;
    this.rv = rv;
    this.tab = tab;
    this.titleActionLeft = titleActionLeft;
    this.titleActionRight = titleActionRight;
    this.titleExchangeCode = titleExchangeCode;
    this.titleServerDoor = titleServerDoor;
    this.topBar = topBar;
    this.tvBagHint = tvBagHint;
    this.tvEmptyHint = tvEmptyHint;
    this.tvEmptyOpenBox = tvEmptyOpenBox;
    this.tvTitle = tvTitle;
    this.viewDetailMsg = viewDetailMsg;
    this.viewTypeEmpty = viewTypeEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. This
    // way bind receives the layout's own root, not the parent that an attaching inflate call would
    // return.
    View root = inflater.inflate(R.layout.activity_my_bag, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBagBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup sets id before it runs. A null result breaks out of the block, and id then still
    // names that view.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cl_bag_hint;
      ConstraintLayout clBagHint = ViewBindings.findChildViewById(rootView, id);
      if (clBagHint == null) {
        break missingId;
      }

      id = R.id.data_refresh;
      SmartRefreshLayout dataRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dataRefresh == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConsecutiveScrollerLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // No lookup happens here. A root that is not a LinearLayout fails with a ClassCastException
      // instead of the missing-view error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_action_left;
      // The view is fetched as a plain View because the field stores a binding. The null check
      // comes before the nested bind, so a missing child with this ID is reported under this ID.
      View titleActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleActionLeft == null) {
        break missingId;
      }
      // This nested bind runs inside the labeled block. If it throws for its own children, that
      // exception propagates directly and does not go through the missing-ID report below.
      BagTitleItemBinding binding_titleActionLeft = BagTitleItemBinding.bind(titleActionLeft);

      id = R.id.title_action_right;
      View titleActionRight = ViewBindings.findChildViewById(rootView, id);
      if (titleActionRight == null) {
        break missingId;
      }
      BagTitleItemBinding binding_titleActionRight = BagTitleItemBinding.bind(titleActionRight);

      id = R.id.title_exchange_code;
      View titleExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (titleExchangeCode == null) {
        break missingId;
      }
      BagTitleItemBinding binding_titleExchangeCode = BagTitleItemBinding.bind(titleExchangeCode);

      id = R.id.title_server_door;
      View titleServerDoor = ViewBindings.findChildViewById(rootView, id);
      if (titleServerDoor == null) {
        break missingId;
      }
      BagTitleItemBinding binding_titleServerDoor = BagTitleItemBinding.bind(titleServerDoor);

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bag_hint;
      TextView tvBagHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBagHint == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_empty_open_box;
      TextView tvEmptyOpenBox = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyOpenBox == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_detail_msg;
      View viewDetailMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailMsg == null) {
        break missingId;
      }
      // As with the title items, the nested binding is created only after the view with ID
      // view_detail_msg has been found. Any exception it throws escapes bind unchanged.
      BagBottomDialogBinding binding_viewDetailMsg = BagBottomDialogBinding.bind(viewDetailMsg);

      id = R.id.view_type_empty;
      LinearLayout viewTypeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeEmpty == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The root view appears
      // twice, once cast for rootView and once as rootContainer, and the four title arguments and
      // viewDetailMsg are the nested bindings, not the raw views.
      return new ActivityMyBagBinding((LinearLayout) rootView, backIv, clBagHint, dataRefresh,
          fakeStatusBar, layoutContent, llEmpty, rootContainer, rv, tab, binding_titleActionLeft,
          binding_titleActionRight, binding_titleExchangeCode, binding_titleServerDoor, topBar,
          tvBagHint, tvEmptyHint, tvEmptyOpenBox, tvTitle, binding_viewDetailMsg, viewTypeEmpty);
    }
    // For example, if tab is the first absent child, every lookup from back_iv through rv
    // succeeded, and id equals R.id.tab when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
