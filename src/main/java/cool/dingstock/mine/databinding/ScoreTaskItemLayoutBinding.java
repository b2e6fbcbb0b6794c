/*
 * Binds score_task_item_layout: a ConstraintLayout root with a help ImageView, an
 * AppCompatImageView and three TextViews for the task's action, description and name. Both inflate
 * overloads end in bind. bind looks up the five children, stops at the first absent one and throws
 * NullPointerException naming it. Otherwise it returns a binding whose final fields stay tied to
 * that root.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class ScoreTaskItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, while taskIv is an AppCompatImageView. Each lookup's result is
   * cast to its field type, so the layout's widget classes must be compatible with these
   * declarations.
   */
  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final TextView taskAction;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final AppCompatImageView taskIv;

  @NonNull
  public final TextView taskName;

  public ScoreTaskItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView helpIv,
      @NonNull TextView taskAction, @NonNull TextView taskDesc, @NonNull AppCompatImageView taskIv,
      @NonNull TextView taskName) {
    this.rootView = rootView;
    this.helpIv = helpIv;
    this.taskAction = taskAction;
    this.taskDesc = taskDesc;
    this.taskIv = taskIv;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, and attaching happens through addView only when
    // attachToParent is true. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.score_task_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreTaskItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so when the block is left early, id says which child was
    // missing. If help_iv and task_desc are both absent, only help_iv is reported, because it is
    // checked first.
    missingId: {
      id = R.id.help_iv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.task_action;
      TextView taskAction = ViewBindings.findChildViewById(rootView, id);
      if (taskAction == null) {
        break missingId;
      }

      id = R.id.task_desc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_iv;
      AppCompatImageView taskIv = ViewBindings.findChildViewById(rootView, id);
      if (taskIv == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // Runs only when all five children were found; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ScoreTaskItemLayoutBinding((ConstraintLayout) rootView, helpIv, taskAction,
          taskDesc, taskIv, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
