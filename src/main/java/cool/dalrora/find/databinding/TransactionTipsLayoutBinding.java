/*
 * Binds transaction_tips_layout, a LinearLayout root holding one required ImageView. The inflate
 * overloads funnel into bind, which either returns a complete binding or throws naming the missing
 * id.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.find.R;

public final class TransactionTipsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView triangleIcon;

  public TransactionTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView triangleIcon) {
    this.rootView = rootView;
    this.triangleIcon = triangleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionTipsLayoutBinding bind(@NonNull View rootView) {
    // The id is kept so the failure message can name the missing view.
    int id;
    // The labeled block gives one exit for a failed lookup, so the single throw below handles it.
    missingId: {
      id = R.id.triangle;
      ImageView triangleIcon = ViewBindings.findChildViewById(rootView, id);
      if (triangleIcon == null) {
        break missingId;
      }

      // The cast requires the root to be the layout's LinearLayout; passing any other view fails
      // here after the child was found.
      return new TransactionTipsLayoutBinding((LinearLayout) rootView, triangleIcon);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; only
    // triangle can be the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
