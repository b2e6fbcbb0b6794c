/*
 * Gives typed access to the four required views of the activity_all_picture layout, and exposes
 * the included bottom input through its own nested binding. An instance comes from one of two
 * paths: inflate builds the layout and passes the new root to bind, or bind is called on a view
 * tree that already exists. The constructor only stores what bind found. Because every field is
 * required, a layout that lacks any looked-up id fails in bind rather than producing a binding
 * with null fields.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.shoes.R;

public final class ActivityAllPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the nested binding made from the bottom_input view, so callers reach that included
   * layout's children through it rather than through a raw View.
   */
  @NonNull
  public final SeriesDetailsBottomInputLayoutBinding bottomInput;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topTablecloth;

  public ActivityAllPictureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SeriesDetailsBottomInputLayoutBinding bottomInput,
      @NonNull RecyclerView pictureList, @NonNull TitleBar titleBar, @NonNull View topTablecloth) {
    this.rootView = rootView;
    this.bottomInput = bottomInput;
    this.pictureList = pictureList;
    this.titleBar = titleBar;
    this.topTablecloth = topTablecloth;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view stays the
    // layout root and the parent only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_all_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of id names, and each one sets id first, so a break leaves
    // id on the failing view: with title_bar absent, bottom_input and rv_all_pic pass and the
    // message names title_bar.
    missingId: {
      id = R.id.bottom_input;
      View bottomInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomInput == null) {
        break missingId;
      }
      SeriesDetailsBottomInputLayoutBinding binding_bottomInput = SeriesDetailsBottomInputLayoutBinding.bind(bottomInput);

      id = R.id.rv_all_pic;
      RecyclerView pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_tablecloth_v;
      View topTablecloth = ViewBindings.findChildViewById(rootView, id);
      if (topTablecloth == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      return new ActivityAllPictureBinding((LinearLayoutCompat) rootView, binding_bottomInput,
          pictureList, titleBar, topTablecloth);
    }
    // Converts the numeric id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
