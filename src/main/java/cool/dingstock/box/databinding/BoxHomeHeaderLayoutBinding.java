/*
 * Gives typed access to the child views of the box_home_header_layout layout, whose root is a
 * CardView. Both inflate overloads create the view tree from that layout and pass its root to
 * bind. bind looks up six required children by id and builds the instance through the private
 * constructor. It throws at the first child it cannot find, so any binding it returns has every
 * field set.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxHomeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat backHomeLayer;

  @NonNull
  public final AppCompatImageView boxIndexTitleLabel;

  @NonNull
  public final Layer overseaHomeLayerTitle;

  @NonNull
  public final LinearLayout overseaHomeSearchLayout;

  @NonNull
  public final TextView overseaHomeSearchTvHint;

  /**
   * Set from the view whose id is textView2; the field name does not follow that id.
   */
  @NonNull
  public final TextView headerSubtitle;

  private BoxHomeHeaderLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat backHomeLayer, @NonNull AppCompatImageView boxIndexTitleLabel,
      @NonNull Layer overseaHomeLayerTitle, @NonNull LinearLayout overseaHomeSearchLayout,
      @NonNull TextView overseaHomeSearchTvHint, @NonNull TextView headerSubtitle) {
    this.rootView = rootView;
    this.backHomeLayer = backHomeLayer;
    this.boxIndexTitleLabel = boxIndexTitleLabel;
    this.overseaHomeLayerTitle = overseaHomeLayerTitle;
    this.overseaHomeSearchLayout = overseaHomeSearchLayout;
    this.overseaHomeSearchTvHint = overseaHomeSearchTvHint;
    this.headerSubtitle = headerSubtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the new root rather than
    // parent, which is what bind needs, while parent still supplies layout params. The add to
    // parent is then done by hand, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.box_home_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxHomeHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this labeled block leaves it holding the
    // id that failed. Lookups run in alphabetical order of id names and stop at the first miss. A
    // view found with the wrong class throws ClassCastException instead.
    missingId: {
      id = R.id.back_home_layer;
      LinearLayoutCompat backHomeLayer = ViewBindings.findChildViewById(rootView, id);
      if (backHomeLayer == null) {
        break missingId;
      }

      id = R.id.box_index_title_label;
      AppCompatImageView boxIndexTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (boxIndexTitleLabel == null) {
        break missingId;
      }

      id = R.id.oversea_home_layer_title;
      Layer overseaHomeLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (overseaHomeLayerTitle == null) {
        break missingId;
      }

      id = R.id.oversea_home_search_layout;
      LinearLayout overseaHomeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (overseaHomeSearchLayout == null) {
        break missingId;
      }

      id = R.id.oversea_home_search_tv_hint;
      TextView overseaHomeSearchTvHint = ViewBindings.findChildViewById(rootView, id);
      if (overseaHomeSearchTvHint == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      return new BoxHomeHeaderLayoutBinding((CardView) rootView, backHomeLayer, boxIndexTitleLabel,
          overseaHomeLayerTitle, overseaHomeSearchLayout, overseaHomeSearchTvHint,
          headerSubtitle);
    }
    // For example, with no back_home_layer child the message ends with that id's full resource
    // name, in package:id/back_home_layer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
