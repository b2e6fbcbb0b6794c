/*
 * Binds the activity_medal_list layout, which holds a header with background images, an avatar, a
 * back button and a nickname, over a recycler view of medal sections. inflate creates the tree and
 * passes its root to bind. bind looks up the seven required children in order and builds the
 * holder only when every one is present.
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

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.mine.R;

public final class ActivityMedalListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBg;

  /**
   * The avatar must be a ShapeableImageView, not a plain ImageView, for the lookup result to match
   * this field.
   */
  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final RecyclerView medalSectionRv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final ImageView topBg;

  /**
   * Fills the fields directly with no checks; bind is where each view is guaranteed non-null.
   */
  public ActivityMedalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarBg, @NonNull ShapeableImageView avatarIv,
      @NonNull ImageView backIv, @NonNull View fakeStatusBar,
      @NonNull RecyclerView medalSectionRv, @NonNull TextView nicknameTv,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.avatarIv = avatarIv;
    this.backIv = backIv;
    this.fakeStatusBar = fakeStatusBar;
    this.medalSectionRv = medalSectionRv;
    this.nicknameTv = nicknameTv;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root itself; the parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_medal_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step records its id before searching, so breaking out leaves id on the first view not
    // found; if back_iv is missing, avatar_bg and avatar_iv were found, id is R.id.back_iv and the
    // later ids are never searched.
    missingId: {
      id = R.id.avatar_bg;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.medal_section_rv;
      RecyclerView medalSectionRv = ViewBindings.findChildViewById(rootView, id);
      if (medalSectionRv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityMedalListBinding((ConstraintLayout) rootView, avatarBg, avatarIv, backIv,
          fakeStatusBar, medalSectionRv, nicknameTv, topBg);
    }
    // getResourceName turns the id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
