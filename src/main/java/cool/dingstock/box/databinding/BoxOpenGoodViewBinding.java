/*
 * Collects the nine child views of the box_open_good_view layout under a ConstraintLayout root:
 * two images, the goods LinearLayout, a RecyclerView and five TextViews. Callers get an instance
 * from inflate or bind. inflate only creates the view hierarchy and delegates to bind, which
 * resolves each child by ID in a fixed order and builds the binding only when all nine exist. The
 * fields are final and public, so callers read views straight from them after construction.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BoxOpenGoodViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView goodNameText;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  private BoxOpenGoodViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ShapeableImageView logoImage,
      @NonNull LinearLayout goodsLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView addText, @NonNull TextView goodNameText, @NonNull TextView logoText,
      @NonNull TextView nameText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.logoImage = logoImage;
    this.goodsLayout = goodsLayout;
    this.recyclerView = recyclerView;
    this.addText = addText;
    this.goodNameText = goodNameText;
    this.logoText = logoText;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static BoxOpenGoodViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxOpenGoodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater size the root from the parent's
    // layout params; attachToParent true then adds it through addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.box_open_good_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxOpenGoodViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_img, iv_logo, ll_single_goods, rv, tv_add, tv_good_name,
    // tv_logo, tv_name, tv_number. The first null breaks out with id still set, so if rv and
    // tv_add were both missing, only rv would be reported.
    missingId: {
      id = R.id.iv_img;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_single_goods;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView goodNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodNameText == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new BoxOpenGoodViewBinding((ConstraintLayout) rootView, imageView, logoImage,
          goodsLayout, recyclerView, addText, goodNameText, logoText, nameText, numberText);
    }
    // getResourceName turns the failing numeric ID into its resource name, so the message says
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
