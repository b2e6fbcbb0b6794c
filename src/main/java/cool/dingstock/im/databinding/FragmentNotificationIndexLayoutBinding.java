/*
 * Binds the notification index fragment layout, whose LinearLayout root holds a MagicIndicator tab
 * strip and a ViewPager. The inflate overloads produce the view and pass it to bind, which finds
 * both children by ID and wraps them with the root, or throws naming whichever ID is missing
 * first. The class only keeps the references; it sets no adapter or listener and does not link the
 * indicator to the pager.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cool.dingstock.im.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentNotificationIndexLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  public FragmentNotificationIndexLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created standalone and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned; the parent only shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_notification_index_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here in addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationIndexLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      // Looked up before the pager, so if both are absent tab_layout is the one reported.
      id = R.id.tab_layout;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      // Typed as a plain ViewPager; FragmentImHomeIndexLayoutBinding binds the same R.id.vp as
      // NoScrollViewPager, so the type comes from this declaration, not from the ID.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws after both lookups succeeded.
      return new FragmentNotificationIndexLayoutBinding((LinearLayout) rootView, tabIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
