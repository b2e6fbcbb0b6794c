/*
 * Holds typed references to the root and thirteen child views of the activity_goods_link layout,
 * whose root must be a LinearLayout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every child by id in a fixed order, and it either returns a fully filled
 * instance or throws. All fields are final and set once in the constructor, so an instance always
 * refers to the tree it was bound to and never changes.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.BubbleLayout;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.bp.R;

/**
 * Holds nothing but view references, so each newly inflated tree needs its own binding; reusing
 * one after re-inflation would point at the old views.
 */
public final class ActivityGoodsLinkBinding implements ViewBinding {
  /**
   * The exact object handed to bind, cast to LinearLayout; getRoot returns this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClearLink;

  @NonNull
  public final BubbleLayout layoutCopy;

  @NonNull
  public final LinearLayout layoutLink;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGoodLinkDesc;

  @NonNull
  public final TextView tvPaste;

  /**
   * Typed as EditText rather than TextView, so the assignment in bind casts to EditText and throws
   * ClassCastException if the view with this id is a plain TextView.
   */
  @NonNull
  public final EditText tvPasteLinkHint;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvRealLink;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewDivider;

  public ActivityGoodsLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivClearLink,
      @NonNull BubbleLayout layoutCopy, @NonNull LinearLayout layoutLink,
      @NonNull TextView textView, @NonNull TitleBar titleBar, @NonNull TextView tvGoodLinkDesc,
      @NonNull TextView tvPaste, @NonNull EditText tvPasteLinkHint, @NonNull TextView tvQuery,
      @NonNull TextView tvRealLink, @NonNull TextView tvTips, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClearLink = ivClearLink;
    this.layoutCopy = layoutCopy;
    this.layoutLink = layoutLink;
    this.textView = textView;
    this.titleBar = titleBar;
    this.tvGoodLinkDesc = tvGoodLinkDesc;
    this.tvPaste = tvPaste;
    this.tvPasteLinkHint = tvPasteLinkHint;
    this.tvQuery = tvQuery;
    this.tvRealLink = tvRealLink;
    this.tvTips = tvTips;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place getRoot() into a hierarchy,
   * for example through setContentView.
   */
  @NonNull
  public static ActivityGoodsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, and a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_goods_link, parent, false);
    // Attachment is done by hand after inflation, so with attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. It throws NullPointerException naming the first absent
   * id, or ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityGoodsLinkBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a search returns null, id still holds that
      // view's id as control leaves the block.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear_link;
      ImageView ivClearLink = ViewBindings.findChildViewById(rootView, id);
      // Example: if content_layout is found but iv_clear_link is not, this break skips all eleven
      // later lookups, and the message below names iv_clear_link's resource.
      if (ivClearLink == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      BubbleLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layout_link;
      LinearLayout layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_good_link_desc;
      TextView tvGoodLinkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodLinkDesc == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_paste_link_hint;
      EditText tvPasteLinkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteLinkHint == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_real_link;
      TextView tvRealLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRealLink == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, so every argument here is
      // non-null.
      return new ActivityGoodsLinkBinding((LinearLayout) rootView, contentLayout, ivClearLink,
          layoutCopy, layoutLink, textView, titleBar, tvGoodLinkDesc, tvPaste, tvPasteLinkHint,
          tvQuery, tvRealLink, tvTips, viewDivider);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
