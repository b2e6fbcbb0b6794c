/*
 * Gives typed access to the title text, the two title images and the medal RecyclerView of the
 * item_medal_section layout. Callers inflate through either inflate overload or pass an existing
 * root to bind. All paths end in bind, which resolves the four ids in order before constructing.
 * The RecyclerView is only referenced here: no adapter or layout manager is set.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class ItemMedalSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView achievementTitleTv;

  @NonNull
  public final RecyclerView medalRv;

  @NonNull
  public final ImageView titleRightIv;

  @NonNull
  public final ImageView titleLeftIv;

  public ItemMedalSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView achievementTitleTv, @NonNull RecyclerView medalRv,
      @NonNull ImageView titleRightIv, @NonNull ImageView titleLeftIv) {
    this.rootView = rootView;
    this.achievementTitleTv = achievementTitleTv;
    this.medalRv = medalRv;
    this.titleRightIv = titleRightIv;
    this.titleLeftIv = titleLeftIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_medal_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalSectionBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps to the throw with id naming that view, so the error always
    // reports the earliest missing id in this order.
    missingId: {
      id = R.id.achievement_title_tv;
      TextView achievementTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (achievementTitleTv == null) {
        break missingId;
      }

      id = R.id.medal_rv;
      RecyclerView medalRv = ViewBindings.findChildViewById(rootView, id);
      if (medalRv == null) {
        break missingId;
      }

      // The field titleRightIv is filled from R.id.titile_right; the layout must define that exact
      // id, or binding fails at this step.
      id = R.id.titile_right;
      ImageView titleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv == null) {
        break missingId;
      }

      id = R.id.title_left;
      ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only after all four children
      // were found.
      return new ItemMedalSectionBinding((ConstraintLayout) rootView, achievementTitleTv, medalRv,
          titleRightIv, titleLeftIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
