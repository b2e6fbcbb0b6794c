/*
 * Binds the bp_result_hint_item_layout layout, a LinearLayoutCompat root holding a bottom View, a
 * ShapeableImageView and a title TextView, into an object with those fields. inflate creates the
 * layout and passes its root to bind. bind finds each child in order and then builds the object or
 * throws, naming the first id not found.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.bp.R;

public final class BpResultHintItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views as passed and does no lookup or check.
   */
  public BpResultHintItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View bottomView, @NonNull ShapeableImageView iv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.iv = iv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BpResultHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpResultHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bp_result_hint_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpResultHintItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skips the constructor call, and leaves id on the
    // view that was not found.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv;
      // A view with this id that is not a ShapeableImageView fails here with ClassCastException,
      // not with the missing-view error.
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new BpResultHintItemLayoutBinding((LinearLayoutCompat) rootView, bottomView, iv,
          titleTv);
    }
    // Reached only by a break and reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
