/*
 * Holds typed references to every view in the activity_set_new_phone layout, so callers reach the
 * title bar, the two input rows, their clear icons, the TimerButton and the confirm text without
 * looking each one up again. An instance comes from inflate, which builds the view tree and passes
 * its root to bind, or from calling bind directly on a tree built elsewhere. bind looks up
 * thirteen child IDs in a fixed order and throws on the first one it cannot find, so a returned
 * instance always has every field set. getRoot hands back the ConstraintLayout that was passed in,
 * which is the view a caller attaches or sets as content.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TimerButton;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.uicommon.setting.R;

/**
 * All fields are public and final and are set once by the constructor, so the references stay
 * fixed for the life of the instance.
 */
public final class ActivitySetNewPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText edtCheckWord;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView ivCheckWordClear;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMoreAddress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddressNumber;

  @NonNull
  public final TimerButton tvCheckWord;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores what it is given and does no lookup or checking, so any caller
   * other than bind must supply views from the same tree.
   */
  public ActivitySetNewPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clPhone,
      @NonNull EditText edtCheckWord, @NonNull EditText edtNumber,
      @NonNull ImageView ivCheckWordClear, @NonNull ImageView ivClear,
      @NonNull ImageView ivMoreAddress, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddressNumber, @NonNull TimerButton tvCheckWord,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPassword = clPassword;
    this.clPhone = clPhone;
    this.edtCheckWord = edtCheckWord;
    this.edtNumber = edtNumber;
    this.ivCheckWordClear = ivCheckWordClear;
    this.ivClear = ivClear;
    this.ivMoreAddress = ivMoreAddress;
    this.titleBar = titleBar;
    this.tvAddressNumber = tvAddressNumber;
    this.tvCheckWord = tvCheckWord;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting a non-null
    // parent supply layout params; attaching, when asked for, happens below through addView.
    View root = inflater.inflate(R.layout.activity_set_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown after the
    // root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // id always holds the ID being checked, so after a break it names the view that was not found;
    // checking stops at the first miss, so a layout lacking both cl_phone and tv_title reports
    // only cl_phone.
    missingId: {
      id = R.id.cl_password;
      // findChildViewById searches beneath rootView, and its result type is inferred from this
      // variable, so a view with this ID but another class throws ClassCastException instead of
      // the missing-view message.
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.edt_check_word;
      EditText edtCheckWord = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckWord == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.iv_check_word_clear;
      ImageView ivCheckWordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckWordClear == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_more_address;
      ImageView ivMoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAddress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address_number;
      TextView tvAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNumber == null) {
        break missingId;
      }

      id = R.id.tv_check_word;
      TimerButton tvCheckWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckWord == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is never looked up by ID; the cast requires the layout's top element to be
      // a ConstraintLayout.
      return new ActivitySetNewPhoneBinding((ConstraintLayout) rootView, clPassword, clPhone,
          edtCheckWord, edtNumber, ivCheckWordClear, ivClear, ivMoreAddress, titleBar,
          tvAddressNumber, tvCheckWord, tvConfirm, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throwing here means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
