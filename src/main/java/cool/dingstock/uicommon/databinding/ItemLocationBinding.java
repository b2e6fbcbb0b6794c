/*
 * Binds the item_location layout, a ConstraintLayout root with a nested ConstraintLayout and four
 * text views. Callers inflate through either overload, which then calls bind, or call bind on an
 * existing root. bind looks up five ids in a fixed order and throws for the first one not found.
 * Any binding it returns has all six references non-null.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found under location_btn, not the root itself.
   */
  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final TextView locationTitleText;

  @NonNull
  public final TextView locationText;

  /**
   * Typed as TextView although it is found under the id not_display_btn.
   */
  @NonNull
  public final TextView notDisplayText;

  @NonNull
  public final TextView relocationText;

  /**
   * Four TextView parameters follow one another, so their order must match the field order; the
   * compiler cannot catch a swap.
   */
  public ItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout locationButton, @NonNull TextView locationTitleText,
      @NonNull TextView locationText, @NonNull TextView notDisplayText,
      @NonNull TextView relocationText) {
    this.rootView = rootView;
    this.locationButton = locationButton;
    this.locationTitleText = locationTitleText;
    this.locationText = locationText;
    this.notDisplayText = notDisplayText;
    this.relocationText = relocationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    // When attaching is requested, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched for at each step, so a break reports exactly the view that
    // failed.
    missingId: {
      id = R.id.location_btn;
      ConstraintLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_title_tv;
      TextView locationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleText == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.not_display_btn;
      TextView notDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (notDisplayText == null) {
        break missingId;
      }

      id = R.id.relocation_tv;
      TextView relocationText = ViewBindings.findChildViewById(rootView, id);
      if (relocationText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemLocationBinding((ConstraintLayout) rootView, locationButton, locationTitleText,
          locationText, notDisplayText, relocationText);
    }
    // For example, if only relocation_tv is missing, the first four lookups pass and the message
    // names relocation_tv in the form package:id/relocation_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
