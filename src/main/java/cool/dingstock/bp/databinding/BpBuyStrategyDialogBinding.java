/*
 * Binds the views of the bp_buy_strategy_dialog layout, whose root is a LinearLayoutCompat, into
 * an object with typed fields for its image, container, title, background and confirm views.
 * inflate creates the layout and hands its root to bind, and bind can also be called on a root
 * that is already inflated. The root appears twice, as rootView and as llRoot, and both fields
 * hold the same instance.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class BpBuyStrategyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvConfirm;

  /**
   * rootView and llRoot are separate parameters, though bind passes the same view for both.
   */
  public BpBuyStrategyDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivContent, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView title, @NonNull View topBg,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
    this.title = title;
    this.topBg = topBg;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BpBuyStrategyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpBuyStrategyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bp_buy_strategy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpBuyStrategyDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the exception below, and id then holds the id of
    // the lookup that failed.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // llRoot is taken by cast instead of by lookup because findChildViewById searches only
      // beneath the root, so the root's own id would never be found. No null check is needed for
      // this step.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new BpBuyStrategyDialogBinding((LinearLayoutCompat) rootView, ivContent, llContainer,
          llRoot, title, topBg, tvConfirm);
    }
    // Reached only through a break. It reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
