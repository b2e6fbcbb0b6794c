/*
 * Declares the data-binding contract for the item_edit_price layout: a price EditText, a size
 * TextView and a unit TextView, plus two bindable variables, a Price and a Boolean for size
 * visibility. The setters are abstract; ItemEditPriceBindingImpl implements them by recording what
 * changed and scheduling a rebind, while the getters only return the last value stored. All static
 * inflate and bind methods pass through ViewDataBinding with this layout id, using
 * DataBindingUtil's default component unless one is given.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cool.dingstock.appbase.entity.bean.sku.Price;
import cool.dingstock.find.R;

public abstract class ItemEditPriceBinding extends ViewDataBinding {

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Read by the generated executeBindings and by the inverse text listener; assigning the field
   * directly sets no dirty flag and schedules no rebind, so setPrice is the way to change it.
   */
  @Bindable
  public Price mPrice;

  /**
   * A null value is unboxed as false when bindings run, so sizeTv stays hidden until this is set
   * to true.
   */
  @Bindable
  public Boolean mSizeVisible;

  public ItemEditPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText priceEt, TextView sizeTv, TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceEt = priceEt;
    this.sizeTv = sizeTv;
    this.unitTv = unitTv;
  }

  @Nullable
  public Price getPrice() {
    return mPrice;
  }

  @Nullable
  public Boolean getSizeVisible() {
    return mSizeVisible;
  }

  /**
   * The implementation also notifies the bindable property and schedules a rebind, so views update
   * on the next binding pass rather than at once.
   */
  public abstract void setPrice(@Nullable Price price);

  public abstract void setSizeVisible(@Nullable Boolean sizeVisible);

  @NonNull
  public static ItemEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemEditPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding creates the binding for this layout id, and the result is cast to this type.
    return (ItemEditPriceBinding) ViewDataBinding.bind(component, view, R.layout.item_edit_price);
  }

  @Deprecated
  @NonNull
  public static ItemEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to root is left to inflateInternal rather than
    // done by hand here.
    return (ItemEditPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_price, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemEditPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_price, null, false, component);
  }
}
