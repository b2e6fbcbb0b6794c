/*
 * Holds typed references to the views of the select_goods_layout resource, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which always end in bind, or passes an already inflated root straight to bind. bind
 * looks up twelve child views in a fixed order and builds an instance only when every one is
 * found; otherwise it throws, naming the first id that is absent. All fields are final and set
 * once in the constructor, so an instance never changes which views it points to.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dalrora.find.R;

public final class SelectGoodsLayoutBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout; bind gets it by casting the view it receives, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final TextView newSaleText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout unselectGoodsContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View unselectGoodsBackground;

  /**
   * A ConstraintLayout Group does not contain its views; it applies visibility to the ids it
   * references.
   */
  @NonNull
  public final Group unselectGoodsGroup;

  @NonNull
  public final TextView unselectGoodsText;

  /**
   * Stores the references exactly as given, with no lookup or null check; bind is the path that
   * guarantees every argument was actually found.
   */
  public SelectGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelIcon, @NonNull RecyclerView goodsList,
      @NonNull TextView newSaleText, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView searchCancel, @NonNull EditText searchInput,
      @NonNull FrameLayout statusContainer, @NonNull TextView titleText,
      @NonNull FrameLayout unselectGoodsContainer, @NonNull View unselectGoodsBackground,
      @NonNull Group unselectGoodsGroup, @NonNull TextView unselectGoodsText) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.goodsList = goodsList;
    this.newSaleText = newSaleText;
    this.refreshLayout = refreshLayout;
    this.searchCancel = searchCancel;
    this.searchInput = searchInput;
    this.statusContainer = statusContainer;
    this.titleText = titleText;
    this.unselectGoodsContainer = unselectGoodsContainer;
    this.unselectGoodsBackground = unselectGoodsBackground;
    this.unselectGoodsGroup = unselectGoodsGroup;
    this.unselectGoodsText = unselectGoodsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than the layout's own top view. The parent is used only to build layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.select_goods_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException; the null
    // parent only works with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGoodsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break jumps past the return to the throw below, so the constructor runs only if all
    // twelve lookups succeed.
    missingId: {
      id = R.id.cancel_iv;
      // The generic return type is inferred from the variable, so a view that has this id but a
      // different class fails with ClassCastException rather than the missing-view message.
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.goods_rv;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.new_sale;
      TextView newSaleText = ViewBindings.findChildViewById(rootView, id);
      if (newSaleText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      ImageView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.status_fl;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unselect_goods;
      FrameLayout unselectGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (unselectGoodsContainer == null) {
        break missingId;
      }

      id = R.id.unselect_goods_bg;
      View unselectGoodsBackground = ViewBindings.findChildViewById(rootView, id);
      if (unselectGoodsBackground == null) {
        break missingId;
      }

      id = R.id.unselect_goods_group;
      Group unselectGoodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (unselectGoodsGroup == null) {
        break missingId;
      }

      id = R.id.unselect_goods_tv;
      TextView unselectGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (unselectGoodsText == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's top view; any other root passes the lookups
      // yet throws ClassCastException here.
      return new SelectGoodsLayoutBinding((ConstraintLayout) rootView, cancelIcon, goodsList,
          newSaleText, refreshLayout, searchCancel, searchInput, statusContainer, titleText,
          unselectGoodsContainer, unselectGoodsBackground, unselectGoodsGroup, unselectGoodsText);
    }
    // id still holds the last value assigned, which is the id whose lookup failed. For example, if
    // goods_rv is absent, the break follows id = R.id.goods_rv, so that resource's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException rather than a checked exception, so callers are not forced to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
