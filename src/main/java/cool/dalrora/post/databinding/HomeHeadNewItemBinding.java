/*
 * Wraps one inflated home header layout and exposes its banner, card, entry list and top component
 * view as typed, non-null fields. Callers use inflate, which builds the view tree and hands it to
 * bind, or they call bind directly on a tree that is already inflated. bind looks up each child by
 * id and runs the constructor only after every lookup succeeds, so any returned object holds all
 * four views.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import cool.dalrora.post.R;
import cool.dingstock.post.view.HomeTopComponentView;

public final class HomeHeadNewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner homeAdvBanner;

  @NonNull
  public final CardView homeAdvCard;

  @NonNull
  public final RecyclerView rvEntries;

  @NonNull
  public final HomeTopComponentView transverseCardView;

  /**
   * Stores the references as given and checks nothing; the guarantee that every field is non-null
   * comes from bind.
   */
  public HomeHeadNewItemBinding(@NonNull ConstraintLayout rootView, @NonNull Banner homeAdvBanner,
      @NonNull CardView homeAdvCard, @NonNull RecyclerView rvEntries,
      @NonNull HomeTopComponentView transverseCardView) {
    this.rootView = rootView;
    this.homeAdvBanner = homeAdvBanner;
    this.homeAdvCard = homeAdvCard;
    this.rvEntries = rvEntries;
    this.transverseCardView = transverseCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching is done below so that it happens once, and a true attachToParent with a null
    // parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.home_head_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadNewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_adv_banner;
      Banner homeAdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeAdvBanner == null) {
        break missingId;
      }

      id = R.id.home_adv_card;
      CardView homeAdvCard = ViewBindings.findChildViewById(rootView, id);
      if (homeAdvCard == null) {
        break missingId;
      }

      id = R.id.rv_entries;
      RecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvEntries == null) {
        break missingId;
      }

      id = R.id.transverseCardView;
      HomeTopComponentView transverseCardView = ViewBindings.findChildViewById(rootView, id);
      if (transverseCardView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new HomeHeadNewItemBinding((ConstraintLayout) rootView, homeAdvBanner, homeAdvCard,
          rvEntries, transverseCardView);
    }
    // id still holds the failed lookup. For example, a tree with a banner but no card reports the
    // resource name of home_adv_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
