/*
 * Maps the dialog_transaction_edit layout onto typed fields for an editing form: goods image and
 * text, a content EditText inside a TextInputLayout, location, several RecyclerViews for pictures,
 * condition, price and size, a size Group, a scroll view, a title and a publish text view. The
 * inflate overloads create the tree and pass it to bind. bind resolves all twenty-one child ids in
 * declaration order before the constructor runs. If any one is missing, construction is abandoned
 * and a NullPointerException names the first missing id. The binding holds only final view
 * references into the tree it was built from.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cool.dingstock.appbase.widget.RecyclerviewAtViewPager2;
import cool.dalrora.find.R;

/**
 * Instances are only as valid as the tree they came from. After the layout is inflated again, a
 * new binding must be obtained rather than this one reused.
 */
public final class DialogTransactionEditBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the form, returned by getRoot and used to place the whole form
   * into a dialog or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView goodsCodeTv;

  @NonNull
  public final EditText goodsContentEt;

  @NonNull
  public final TextInputLayout goodsContentLayout;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView goodsTitleTv;

  /**
   * Typed as plain View, so bind accepts any view class for this id without a cast to something
   * narrower.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final RecyclerView pictureRv;

  @NonNull
  public final ImageView priceExtendIv;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as RecyclerviewAtViewPager2 rather than RecyclerView. The view found under
   * sku_condition_rv must therefore be that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerviewAtViewPager2 skuConditionRv;

  @NonNull
  public final TextView skuConditionTv;

  @NonNull
  public final TextView skuPriceExplainTv;

  @NonNull
  public final RecyclerView skuPriceRv;

  @NonNull
  public final TextView skuPriceTv;

  /**
   * A ConstraintLayout Group, a helper that applies visibility and elevation to the views it
   * references instead of drawing anything itself.
   */
  @NonNull
  public final Group skuSizeGroup;

  @NonNull
  public final RecyclerView skuSizeRv;

  @NonNull
  public final TextView skuSizeTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPublish;

  /**
   * Assigns every reference without validation. Callers other than bind must supply views that
   * really belong to this layout.
   */
  public DialogTransactionEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelIv, @NonNull TextView goodsCodeTv, @NonNull EditText goodsContentEt,
      @NonNull TextInputLayout goodsContentLayout, @NonNull ImageView goodsIv,
      @NonNull TextView goodsTitleTv, @NonNull View line, @NonNull TextView locationTv,
      @NonNull RecyclerView pictureRv, @NonNull ImageView priceExtendIv,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerviewAtViewPager2 skuConditionRv,
      @NonNull TextView skuConditionTv, @NonNull TextView skuPriceExplainTv,
      @NonNull RecyclerView skuPriceRv, @NonNull TextView skuPriceTv, @NonNull Group skuSizeGroup,
      @NonNull RecyclerView skuSizeRv, @NonNull TextView skuSizeTv, @NonNull TextView title,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.goodsCodeTv = goodsCodeTv;
    this.goodsContentEt = goodsContentEt;
    this.goodsContentLayout = goodsContentLayout;
    this.goodsIv = goodsIv;
    this.goodsTitleTv = goodsTitleTv;
    this.line = line;
    this.locationTv = locationTv;
    this.pictureRv = pictureRv;
    this.priceExtendIv = priceExtendIv;
    this.scrollView = scrollView;
    this.skuConditionRv = skuConditionRv;
    this.skuConditionTv = skuConditionTv;
    this.skuPriceExplainTv = skuPriceExplainTv;
    this.skuPriceRv = skuPriceRv;
    this.skuPriceTv = skuPriceTv;
    this.skuSizeGroup = skuSizeGroup;
    this.skuSizeRv = skuSizeRv;
    this.skuSizeTv = skuSizeTv;
    this.title = title;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrowed ConstraintLayout type, which the ViewBinding contract permits because
    // it is a subtype of View.
    return rootView;
  }

  @NonNull
  public static DialogTransactionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-param generation, with attach forced to false. The real
    // attach is the explicit addView below, which runs only when asked.
    View root = inflater.inflate(R.layout.dialog_transaction_edit, parent, false);
    // attachToParent set to true with a null parent would reach addView on null, so callers
    // pairing true with a parent must pass a real one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Every lookup breaks out of this block on failure. Falling out of the block is therefore the
    // only way to reach the exception below.
    missingId: {
      // Assigning id before each search keeps the last attempted id available after a break. If
      // scroll_view were missing, ten lookups would have succeeded and the error would report
      // scroll_view.
      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.goods_code_tv;
      TextView goodsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCodeTv == null) {
        break missingId;
      }

      id = R.id.goods_content_et;
      EditText goodsContentEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsContentEt == null) {
        break missingId;
      }

      id = R.id.goods_content_layout;
      TextInputLayout goodsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsContentLayout == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goods_title_tv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById is generic, so the variable's declared type decides what the result is
      // cast to. Here that is View, the loosest possible type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.picture_rv;
      RecyclerView pictureRv = ViewBindings.findChildViewById(rootView, id);
      if (pictureRv == null) {
        break missingId;
      }

      id = R.id.price_extend_iv;
      ImageView priceExtendIv = ViewBindings.findChildViewById(rootView, id);
      if (priceExtendIv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sku_condition_rv;
      // The result must be the custom RecyclerviewAtViewPager2 type; a plain RecyclerView under
      // this id would fail the cast.
      RecyclerviewAtViewPager2 skuConditionRv = ViewBindings.findChildViewById(rootView, id);
      if (skuConditionRv == null) {
        break missingId;
      }

      id = R.id.sku_condition_tv;
      TextView skuConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (skuConditionTv == null) {
        break missingId;
      }

      id = R.id.sku_price_explain_tv;
      TextView skuPriceExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceExplainTv == null) {
        break missingId;
      }

      id = R.id.sku_price_rv;
      RecyclerView skuPriceRv = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceRv == null) {
        break missingId;
      }

      id = R.id.sku_price_tv;
      TextView skuPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceTv == null) {
        break missingId;
      }

      id = R.id.sku_size_group;
      // Group is looked up like any child view. Its absence aborts the bind just as a missing text
      // view would.
      Group skuSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (skuSizeGroup == null) {
        break missingId;
      }

      id = R.id.sku_size_rv;
      RecyclerView skuSizeRv = ViewBindings.findChildViewById(rootView, id);
      if (skuSizeRv == null) {
        break missingId;
      }

      id = R.id.sku_size_tv;
      TextView skuSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (skuSizeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Only reached once all twenty-one lookups returned non-null. The root cast requires the
      // layout's top-level view to be a ConstraintLayout.
      return new DialogTransactionEditBinding((ConstraintLayout) rootView, cancelIv, goodsCodeTv,
          goodsContentEt, goodsContentLayout, goodsIv, goodsTitleTv, line, locationTv, pictureRv,
          priceExtendIv, scrollView, skuConditionRv, skuConditionTv, skuPriceExplainTv, skuPriceRv,
          skuPriceTv, skuSizeGroup, skuSizeRv, skuSizeTv, title, tvPublish);
    }
    // Converts the failing numeric id into its full resource name, so the error identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
