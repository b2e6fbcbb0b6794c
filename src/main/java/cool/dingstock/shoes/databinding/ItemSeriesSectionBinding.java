/*
 * Wraps the item_series_section layout, a ConstraintLayout with a nested RecyclerView and a title
 * label. bind resolves series_rv, then title_tv, and either returns both in a new instance or
 * throws with the name of the first id it could not find.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.shoes.R;

public final class ItemSeriesSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView seriesRv;

  @NonNull
  public final TextView title;

  public ItemSeriesSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView seriesRv, @NonNull TextView title) {
    this.rootView = rootView;
    this.seriesRv = seriesRv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached section whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding to it is left to the check below, so
    // bind receives the section's own root.
    View root = inflater.inflate(R.layout.item_series_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If series_rv is absent, the block exits before title_tv is searched, so only series_rv is
      // reported.
      id = R.id.series_rv;
      RecyclerView seriesRv = ViewBindings.findChildViewById(rootView, id);
      if (seriesRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root.
      return new ItemSeriesSectionBinding((ConstraintLayout) rootView, seriesRv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
