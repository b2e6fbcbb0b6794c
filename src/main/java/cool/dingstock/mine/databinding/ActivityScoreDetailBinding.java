/*
 * Wraps the activity_score_detail layout's empty-state view, RecyclerView and title bar in typed
 * fields. inflate builds the tree and passes its root to bind. bind finds the three children in
 * order and throws, naming the first one it cannot find, so any binding it returns holds all of
 * them.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.CommonEmptyView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.mine.R;

/**
 * A view binding class for the layout `R.layout.activity_score_detail`.
 * <p>
 * This class allows you to access views by binding to a root view, eliminating the need
 * to call findViewById().
 */
public final class ActivityScoreDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final RecyclerView mineDrawerRv;

  @NonNull
  public final TitleBar titleBar;

  public ActivityScoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull RecyclerView mineDrawerRv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.mineDrawerRv = mineDrawerRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the arguments; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps the id of the failed lookup available after the break,
    // for the error message below.
    missingId: {
      id = R.id.emptyView;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mine_drawer_rv;
      RecyclerView mineDrawerRv = ViewBindings.findChildViewById(rootView, id);
      if (mineDrawerRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityScoreDetailBinding((LinearLayout) rootView, emptyView, mineDrawerRv,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
