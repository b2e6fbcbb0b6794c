/*
 * Wraps the item_recommend_talk layout, a FrameLayout root holding one TextView child, as a typed
 * binding. inflate builds the view tree and passes it to bind, which finds tv_recommend_talk and
 * fails with a named exception if it is absent.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class ItemRecommendTalkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvRecommendTalk;

  public ItemRecommendTalkBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRecommendTalk) {
    this.rootView = rootView;
    this.tvRecommendTalk = tvRecommendTalk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built from a parent and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTalkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_recommend_talk;
      // Returns null rather than throwing when no child carries this id, which sends control to
      // the shared error path below.
      TextView tvRecommendTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTalk == null) {
        break missingId;
      }

      return new ItemRecommendTalkBinding((FrameLayout) rootView, tvRecommendTalk);
    }
    // getResourceName turns the numeric id into its package:type/entry name, one ending in
    // id/tv_recommend_talk, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
