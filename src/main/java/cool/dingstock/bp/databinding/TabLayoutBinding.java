/*
 * Wraps tab_layout, whose root is itself a TabLayout with no children to look up. bind therefore
 * only checks the root and casts it into both fields.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import cool.dingstock.bp.R;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  public final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  public TabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // The null check gives a message naming the parameter instead of failing at a later
    // dereference. With no child ids, the only other failure is a ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TabLayout tabLayout = (TabLayout) rootView;

    // rootView and tabLayout end up as the same object.
    return new TabLayoutBinding((TabLayout) rootView, tabLayout);
  }
}
