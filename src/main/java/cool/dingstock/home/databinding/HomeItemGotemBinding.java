/*
 * Binds the home_item_gotem layout, a RelativeLayout root holding one ShapeableImageView, into an
 * object with both views as final fields. inflate creates the tree and hands it to bind. Only bind
 * resolves the image by id, so calling bind on a root inflated elsewhere goes through the same
 * check and gives the same kind of result.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.home.R;

public final class HomeItemGotemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView homeItemGotemIv;

  public HomeItemGotemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView homeItemGotemIv) {
    this.rootView = rootView;
    this.homeItemGotemIv = homeItemGotemIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemGotemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemGotemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. When attachToParent is true, the tree is added
    // below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_gotem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemGotemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.home_item_gotem_iv;
      ShapeableImageView homeItemGotemIv = ViewBindings.findChildViewById(rootView, id);
      if (homeItemGotemIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new HomeItemGotemBinding((RelativeLayout) rootView, homeItemGotemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
