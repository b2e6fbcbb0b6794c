/*
 * Holds typed references to the root ConstraintLayout and the three TextViews countTv, time and
 * title of the score_details_item_layout layout. Both inflate overloads end in bind, and bind can
 * also be called on a view tree that already exists. bind looks up each child by ID and throws as
 * soon as one is absent. Every field is final and set once in the constructor, so a binding always
 * points at the tree it was built from.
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

public final class ScoreDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ScoreDetailsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // The addView below does the attaching, and it throws NullPointerException when attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.score_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreDetailsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the first missing view.
    // For example, with count_tv present and time absent, the break happens while id == R.id.time,
    // and the message reports time.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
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

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ScoreDetailsItemLayoutBinding((ConstraintLayout) rootView, countTv, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
