/*
 * Binds the fragment_lottery_note layout: a ConstraintLayout root with three LinearLayouts, two
 * image views, two text views and a RecyclerView named note_rv. inflate builds the view tree and
 * always hands it to bind, which resolves all eight children in a fixed order and fails on the
 * first one absent. The fields are final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class FragmentLotteryNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chooseDate;

  @NonNull
  public final AppCompatImageView chooseDateIv;

  @NonNull
  public final TextView chooseDateTv;

  @NonNull
  public final LinearLayout chooseType;

  @NonNull
  public final AppCompatImageView chooseTypeIv;

  @NonNull
  public final TextView chooseTypeTv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final RecyclerView noteRv;

  /**
   * All nine arguments are stored as given. The constructor neither checks them nor looks anything
   * up, so callers that bypass bind must supply the right views themselves.
   */
  public FragmentLotteryNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chooseDate, @NonNull AppCompatImageView chooseDateIv,
      @NonNull TextView chooseDateTv, @NonNull LinearLayout chooseType,
      @NonNull AppCompatImageView chooseTypeIv, @NonNull TextView chooseTypeTv,
      @NonNull LinearLayout filterLl, @NonNull RecyclerView noteRv) {
    this.rootView = rootView;
    this.chooseDate = chooseDate;
    this.chooseDateIv = chooseDateIv;
    this.chooseDateTv = chooseDateTv;
    this.chooseType = chooseType;
    this.chooseTypeIv = chooseTypeIv;
    this.chooseTypeTv = chooseTypeTv;
    this.filterLl = filterLl;
    this.noteRv = noteRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root. attachToRoot stays false, so
    // the returned view is the ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_lottery_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryNoteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, choose_date through note_rv. If, say, choose_type_iv is
    // absent, the first four lookups succeed, id holds choose_type_iv at the break, and the last
    // three views are never searched.
    missingId: {
      id = R.id.choose_date;
      LinearLayout chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.choose_date_iv;
      AppCompatImageView chooseDateIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateIv == null) {
        break missingId;
      }

      id = R.id.choose_date_tv;
      TextView chooseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateTv == null) {
        break missingId;
      }

      id = R.id.choose_type;
      LinearLayout chooseType = ViewBindings.findChildViewById(rootView, id);
      if (chooseType == null) {
        break missingId;
      }

      id = R.id.choose_type_iv;
      AppCompatImageView chooseTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeIv == null) {
        break missingId;
      }

      id = R.id.choose_type_tv;
      TextView chooseTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeTv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.note_rv;
      RecyclerView noteRv = ViewBindings.findChildViewById(rootView, id);
      if (noteRv == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a wrong root type is
      // reported as ClassCastException, never as a missing view.
      return new FragmentLotteryNoteBinding((ConstraintLayout) rootView, chooseDate, chooseDateIv,
          chooseDateTv, chooseType, chooseTypeIv, chooseTypeTv, filterLl, noteRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
