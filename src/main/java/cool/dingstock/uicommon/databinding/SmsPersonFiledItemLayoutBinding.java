/*
 * Binds sms_person_filed_item_layout, whose root is itself a TextView. No child lookup is needed:
 * bind only checks the root, casts it and stores it in both fields.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.uicommon.R;

public final class SmsPersonFiledItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public SmsPersonFiledItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsPersonFiledItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsPersonFiledItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent only gives the inflater layout params to use. addView below needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sms_person_filed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsPersonFiledItemLayoutBinding bind(@NonNull View rootView) {
    // The root is rejected explicitly despite the annotation, because no child lookup exists that
    // would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and textView end up as the same object. A root of any other type throws
    // ClassCastException at this cast.
    TextView textView = (TextView) rootView;

    return new SmsPersonFiledItemLayoutBinding((TextView) rootView, textView);
  }
}
