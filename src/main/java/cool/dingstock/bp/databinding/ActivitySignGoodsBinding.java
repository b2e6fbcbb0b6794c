/*
 * Binds the sign-goods layout's root LinearLayout and four children: a result TextView, a
 * MagicIndicator, a TitleBar and a ViewPager. inflate builds the tree from
 * R.layout.activity_sign_goods, and bind either returns the binding or throws on the first child
 * it cannot find.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.bp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySignGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView resultSearchTv;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  public ActivitySignGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultSearchTv, @NonNull MagicIndicator tabLayout,
      @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.resultSearchTv = resultSearchTv;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySignGoodsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can report which lookup broke out.
    int id;
    missingId: {
      id = R.id.result_search_tv;
      TextView resultSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (resultSearchTv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The ViewPager is looked up under R.id.vp. Because it is checked last, the ViewPager
      // is named in the error only when the other three children were found.
      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast happens after all four lookups succeed, so a non-LinearLayout root surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ActivitySignGoodsBinding((LinearLayout) rootView, resultSearchTv, tabLayout,
          titleBar, viewPager);
    }
    // Reached when a required child view is missing; id holds the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySignGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_sign_goods, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, and the view is added before bind can
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
