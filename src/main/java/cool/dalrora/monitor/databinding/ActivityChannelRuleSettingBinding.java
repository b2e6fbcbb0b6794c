/*
 * Binds the activity_channel_rule_setting layout, whose root is a LinearLayout, to typed fields
 * for eight child views. The inflate overloads build the tree and pass its root to bind, which
 * looks up each child in order. Bind stops at the first missing id with a NullPointerException
 * that names it, and otherwise builds the binding. Nothing is shared beyond the stored references.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.FlowLayout;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dalrora.monitor.R;

public final class ActivityChannelRuleSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView keywordExplainTv;

  /**
   * Looked up through R.id.keyword_fl, not an id matching the field name, so a missing-view
   * message for this field reports keyword_fl.
   */
  @NonNull
  public final FlowLayout keywordFlow;

  @NonNull
  public final CardView sizeCard;

  @NonNull
  public final TextView sizeExplainTv;

  @NonNull
  public final RecyclerView sizeRv;

  @NonNull
  public final TextView sizeTitleTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  /**
   * Takes the references as given without checks; bind is the path that guarantees each one is
   * non-null.
   */
  public ActivityChannelRuleSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keywordExplainTv, @NonNull FlowLayout keywordFlow,
      @NonNull CardView sizeCard, @NonNull TextView sizeExplainTv, @NonNull RecyclerView sizeRv,
      @NonNull TextView sizeTitleTv, @NonNull TitleBar titleBar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.keywordExplainTv = keywordExplainTv;
    this.keywordFlow = keywordFlow;
    this.sizeCard = sizeCard;
    this.sizeExplainTv = sizeExplainTv;
    this.sizeRv = sizeRv;
    this.sizeTitleTv = sizeTitleTv;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelRuleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelRuleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked for, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_channel_rule_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelRuleSettingBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // Lookups run in field order, so when several children are missing only the first one reached
    // is reported, for example keyword_explain_tv, and the rest go unchecked.
    missingId: {
      id = R.id.keyword_explain_tv;
      TextView keywordExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (keywordExplainTv == null) {
        break missingId;
      }

      id = R.id.keyword_fl;
      FlowLayout keywordFlow = ViewBindings.findChildViewById(rootView, id);
      if (keywordFlow == null) {
        break missingId;
      }

      id = R.id.size_card;
      CardView sizeCard = ViewBindings.findChildViewById(rootView, id);
      if (sizeCard == null) {
        break missingId;
      }

      id = R.id.size_explain_tv;
      TextView sizeExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeExplainTv == null) {
        break missingId;
      }

      id = R.id.size_rv;
      RecyclerView sizeRv = ViewBindings.findChildViewById(rootView, id);
      if (sizeRv == null) {
        break missingId;
      }

      id = R.id.size_title_tv;
      TextView sizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitleTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException, and only after all eight lookups have succeeded.
      return new ActivityChannelRuleSettingBinding((LinearLayout) rootView, keywordExplainTv,
          keywordFlow, sizeCard, sizeExplainTv, sizeRv, sizeTitleTv, titleBar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
