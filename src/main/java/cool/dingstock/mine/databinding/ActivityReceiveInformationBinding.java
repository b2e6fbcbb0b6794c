/*
 * Gathers the views of the activity_receive_information layout into one object: three EditTexts,
 * three ImageViews, four TextViews and a title bar. Either inflate overload creates the tree. bind
 * then finds the eleven children by id in a fixed order and builds the binding only if none is
 * missing. The first absent id stops bind with a NullPointerException carrying its resource name,
 * so callers never get a partly filled binding.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.mine.R;

/**
 * A view binding class for the layout `R.layout.activity_receive_information`.
 * <p>
 * This class allows you to access views by binding to a root view, eliminating the need
 * to call findViewById().
 */
public final class ActivityReceiveInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final EditText edPeople;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ImageView ivPeople;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGetGoodAddress;

  @NonNull
  public final TextView tvGetGoodNumber;

  @NonNull
  public final TextView tvGetGoodPeople;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Assigns the views without checking them; the non-null guarantee comes from bind, which calls
   * this only after every lookup has succeeded.
   */
  public ActivityReceiveInformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edAddress, @NonNull EditText edNumber, @NonNull EditText edPeople,
      @NonNull ImageView ivAddress, @NonNull ImageView ivNumber, @NonNull ImageView ivPeople,
      @NonNull TitleBar titleBar, @NonNull TextView tvGetGoodAddress,
      @NonNull TextView tvGetGoodNumber, @NonNull TextView tvGetGoodPeople,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edAddress = edAddress;
    this.edNumber = edNumber;
    this.edPeople = edPeople;
    this.ivAddress = ivAddress;
    this.ivNumber = ivNumber;
    this.ivPeople = ivPeople;
    this.titleBar = titleBar;
    this.tvGetGoodAddress = tvGetGoodAddress;
    this.tvGetGoodNumber = tvGetGoodNumber;
    this.tvGetGoodPeople = tvGetGoodPeople;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; a parent, when present, only supplies layout
    // params, and attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_receive_information, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; with attachToParent true and a null parent this
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveInformationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id just searched; e.g. if ed_address and ed_number exist but ed_people does not, the
    // exception names ed_people and the image views are never searched.
    missingId: {
      id = R.id.ed_address;
      EditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_number;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.ed_people;
      EditText edPeople = ViewBindings.findChildViewById(rootView, id);
      if (edPeople == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.iv_people;
      ImageView ivPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_good_address;
      TextView tvGetGoodAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGoodAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_good_number;
      TextView tvGetGoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGoodNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_good_people;
      TextView tvGetGoodPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGoodPeople == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityReceiveInformationBinding((LinearLayout) rootView, edAddress, edNumber,
          edPeople, ivAddress, ivNumber, ivPeople, titleBar, tvGetGoodAddress, tvGetGoodNumber,
          tvGetGoodPeople, tvSubmit);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
