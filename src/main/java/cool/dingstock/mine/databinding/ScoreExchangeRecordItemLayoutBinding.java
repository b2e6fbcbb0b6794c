/*
 * Binds score_exchange_record_item_layout: a ConstraintLayout root with the TextViews action, time
 * and title. The inflate overloads delegate to bind, which finds each child by ID, wraps the four
 * views in an immutable binding and throws NullPointerException naming the first absent ID.
 * getRoot hands back the same root that bind received.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class ScoreExchangeRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ScoreExchangeRecordItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreExchangeRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreExchangeRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a null parent is fine only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.score_exchange_record_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreExchangeRecordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block keeps one failure path for all three lookups. Any break skips the
    // constructor call and falls through to the error code with id still naming the view that
    // failed.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root itself is a ConstraintLayout.
      return new ScoreExchangeRecordItemLayoutBinding((ConstraintLayout) rootView, action, time,
          title);
    }
    // The message is built only on failure, so the resource-name lookup costs nothing when binding
    // succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
