/*
 * Binds the post_hot_list_header_layout tree to typed fields: a LinearLayoutCompat root holding
 * two logo images, a RecyclerView and two plain views. inflate creates the tree and passes it to
 * bind. bind looks up each child by id in a fixed order and either returns a fully populated
 * binding or throws, so a binding never has a null field.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class PostHotListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView bigLogo;

  @NonNull
  public final ImageView smallLogo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * backgroundView and lineView are typed as plain View, so only View-level operations are
   * available on them without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View lineView;

  public PostHotListHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView bigLogo, @NonNull ImageView smallLogo,
      @NonNull RecyclerView recyclerView, @NonNull View backgroundView, @NonNull View lineView) {
    this.rootView = rootView;
    this.bigLogo = bigLogo;
    this.smallLogo = smallLogo;
    this.recyclerView = recyclerView;
    this.backgroundView = backgroundView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PostHotListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostHotListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, and bind relies on that for its cast.
    View root = inflater.inflate(R.layout.post_hot_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostHotListHeaderLayoutBinding bind(@NonNull View rootView) {
    // The first failed lookup ends the search. For example, if iv_small_logo is absent, id still
    // holds R.id.iv_small_logo at the break. The later rv, view_bg and view_line lookups never
    // run, and the message names iv_small_logo.
    int id;
    missingId: {
      id = R.id.iv_big_logo;
      ImageView bigLogo = ViewBindings.findChildViewById(rootView, id);
      if (bigLogo == null) {
        break missingId;
      }

      id = R.id.iv_small_logo;
      ImageView smallLogo = ViewBindings.findChildViewById(rootView, id);
      if (smallLogo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new PostHotListHeaderLayoutBinding((LinearLayoutCompat) rootView, bigLogo, smallLogo,
          recyclerView, backgroundView, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
