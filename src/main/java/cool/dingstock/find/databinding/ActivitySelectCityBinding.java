/*
 * Binds the city list, index side bar and title bar of the activity_select_city layout into one
 * object with final fields. The inflate overloads inflate the layout, attach it if asked, and pass
 * the root to bind. bind looks up the three children in order and either builds the binding or
 * throws an exception that names the first absent id.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.index.IndexSideBar;
import cool.dingstock.find.R;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final IndexSideBar indexBar;

  @NonNull
  public final TitleBar titleBar;

  public ActivitySelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cityList, @NonNull IndexSideBar indexBar, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.indexBar = indexBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater; parent only supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the throw after the block names whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.city_rv;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexSideBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // a TitleBar fails with ClassCastException rather than breaking out.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a ConstraintLayout or the cast
      // fails.
      return new ActivitySelectCityBinding((ConstraintLayout) rootView, cityList, indexBar,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
