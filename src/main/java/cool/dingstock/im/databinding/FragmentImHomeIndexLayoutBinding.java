/*
 * Binds the IM home index fragment layout: a LinearLayout root with a top bar of icons, a tab
 * indicator, a hint area, a text view and a pager. bind resolves ten children one after another
 * and constructs the binding only when every one exists, so holding a binding guarantees all
 * fields are non-null. The one-argument inflate delegates to the three-argument form with no
 * parent, and that form always ends in bind. The class only stores references; it wires no
 * listeners or adapters.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.NoScrollViewPager;
import cool.dingstock.im.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentImHomeIndexLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final MagicIndicator titleTabIndicator;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView openText;

  @NonNull
  public final NoScrollViewPager viewPager;

  public FragmentImHomeIndexLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout hintLayout, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView clearIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatImageView settingIcon,
      @NonNull MagicIndicator titleTabIndicator, @NonNull ConstraintLayout topLayout,
      @NonNull TextView openText, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.settingIcon = settingIcon;
    this.titleTabIndicator = titleTabIndicator;
    this.topLayout = topLayout;
    this.openText = openText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImHomeIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImHomeIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root itself; attaching, if asked, follows
    // separately.
    View root = inflater.inflate(R.layout.fragment_im_home_index_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImHomeIndexLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Trace: if iv_close is missing, cl_hint, iv_back and iv_clear resolve first, then the break
    // leaves id equal to R.id.iv_close and the six later lookups never run.
    missingId: {
      id = R.id.cl_hint;
      ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_menu;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.title_tab;
      MagicIndicator titleTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (titleTabIndicator == null) {
        break missingId;
      }

      id = R.id.top_ll;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.vp;
      // The generic result type comes from this declaration, so a view with ID vp of another class
      // fails with ClassCastException at this assignment instead of yielding null.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes last, after all ten children were found.
      return new FragmentImHomeIndexLayoutBinding((LinearLayout) rootView, hintLayout, backIcon,
          clearIcon, closeIcon, menuIcon, settingIcon, titleTabIndicator, topLayout, openText,
          viewPager);
    }
    // Reached only through a break, so id is always the failed lookup's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
