/*
 * Binds the activity_search_index layout to typed view fields. inflate turns the layout into a
 * view tree and passes the root to bind. bind finds each of the eleven required children by ID and
 * builds the binding through the constructor only when all of them exist. A missing child raises
 * an exception that names its resource. The fields are final and set once, so a binding always
 * points at the tree it was bound to.
 */
package cool.dingstock.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.search.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchIndexBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts the given view to ConstraintLayout, so the root must be of
   * that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delHistory;

  @NonNull
  public final AppCompatImageView delIv;

  @NonNull
  public final FlexboxLayout historyFollowLayout;

  @NonNull
  public final Group historyLayer;

  @NonNull
  public final TextView historyTitleTv;

  @NonNull
  public final FrameLayout rightFra;

  @NonNull
  public final View searchBgView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Group searchResultGroup;

  @NonNull
  public final MagicIndicator searchResultTab;

  @NonNull
  public final ViewPager searchResultVp;

  /**
   * Stores the views without checking them; bind is the path that ensures none is null.
   */
  public ActivitySearchIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView delHistory, @NonNull AppCompatImageView delIv,
      @NonNull FlexboxLayout historyFollowLayout, @NonNull Group historyLayer,
      @NonNull TextView historyTitleTv, @NonNull FrameLayout rightFra, @NonNull View searchBgView,
      @NonNull EditText searchEdit, @NonNull Group searchResultGroup,
      @NonNull MagicIndicator searchResultTab, @NonNull ViewPager searchResultVp) {
    this.rootView = rootView;
    this.delHistory = delHistory;
    this.delIv = delIv;
    this.historyFollowLayout = historyFollowLayout;
    this.historyLayer = historyLayer;
    this.historyTitleTv = historyTitleTv;
    this.rightFra = rightFra;
    this.searchBgView = searchBgView;
    this.searchEdit = searchEdit;
    this.searchResultGroup = searchResultGroup;
    this.searchResultTab = searchResultTab;
    this.searchResultVp = searchResultVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not turned
   * into a parent's LayoutParams.
   */
  @NonNull
  public static ActivitySearchIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout root rather than the
    // parent. When attaching is wanted, it is done by hand below.
    View root = inflater.inflate(R.layout.activity_search_index, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here, so the flag needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchIndexBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // Every break jumps past the return to the error lines, and id still holds the ID that was not
    // found.
    missingId: {
      // id is written before each lookup so that, after a break, it names exactly the child that
      // failed. For example, if del_iv is absent, the block breaks with id equal to R.id.del_iv
      // and the message names that resource.
      id = R.id.del_history;
      AppCompatImageView delHistory = ViewBindings.findChildViewById(rootView, id);
      if (delHistory == null) {
        break missingId;
      }

      id = R.id.del_iv;
      AppCompatImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.history_follow_layout;
      FlexboxLayout historyFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyFollowLayout == null) {
        break missingId;
      }

      id = R.id.history_layer;
      Group historyLayer = ViewBindings.findChildViewById(rootView, id);
      if (historyLayer == null) {
        break missingId;
      }

      id = R.id.history_title_tv;
      TextView historyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTv == null) {
        break missingId;
      }

      id = R.id.right_fra;
      FrameLayout rightFra = ViewBindings.findChildViewById(rootView, id);
      if (rightFra == null) {
        break missingId;
      }

      id = R.id.search_bg_view;
      View searchBgView = ViewBindings.findChildViewById(rootView, id);
      if (searchBgView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_result_group;
      Group searchResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultGroup == null) {
        break missingId;
      }

      id = R.id.search_result_tab;
      MagicIndicator searchResultTab = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTab == null) {
        break missingId;
      }

      id = R.id.search_result_vp;
      ViewPager searchResultVp = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySearchIndexBinding((ConstraintLayout) rootView, delHistory, delIv,
          historyFollowLayout, historyLayer, historyTitleTv, rightFra, searchBgView, searchEdit,
          searchResultGroup, searchResultTab, searchResultVp);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and a NullPointerException is thrown instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
