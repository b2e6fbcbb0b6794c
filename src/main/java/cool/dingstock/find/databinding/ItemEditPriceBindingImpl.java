/*
 * Implements the item_edit_price binding as a one-way text binding with an inverse path: price and
 * size strings from the Price variable flow into priceEt and sizeTv, the sizeVisible Boolean shows
 * or hides sizeTv, and user edits in priceEt are written back into the same Price object. Setters
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the instance lock and updates only the views whose inputs changed. Bit 0x4 is set only by
 * invalidateAll, which happens once in the constructor, and it forces every binding plus
 * installation of the text watcher.
 */
package cool.dingstock.find.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cool.dingstock.appbase.entity.bean.sku.Price;
import cool.dingstock.find.R;
import binding.BR;

public class ItemEditPriceBindingImpl extends ItemEditPriceBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts unitTv into slot 3 of the bindings array; the other slots are filled by mapBindings
        // while walking the tree.
        sViewsWithIds.put(R.id.unit_tv, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public InverseBindingListener priceChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of getPrice().getPrice()
            String priceTargetValue = TextViewBindingAdapter.getTextString(priceEt);
            // getPrice().setPrice(callbackArg_0)
            Price pricePojoSet = mPrice;
            // getPrice() != null
            boolean priceJavaLangObjectNull = false;
            // getPrice().setPrice(callbackArg_0)
            boolean pricePojoSetPriceCallbackArg_0 = false;
            // getPrice() != null
            pricePojoSetPriceCallbackArg_0 = pricePojoSet != null;
            priceJavaLangObjectNull = pricePojoSetPriceCallbackArg_0;
            if (priceJavaLangObjectNull) {
                if (pricePojoSetPriceCallbackArg_0) {
                    pricePojoSet.setPrice(priceTargetValue);
                }
            }
        }
    };
    // Dirty flag
    public  long mDirtyFlags = -1L;

    public ItemEditPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots: 0 the root layout, 1 sizeTv, 2 priceEt and 3 unitTv, matching the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemEditPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because neither variable is observed for field changes, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views so they do not linger on the
        // live views.
        this.priceEt.setTag(null);
        this.sizeTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views and installs the text watcher
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, yet this still triggers every branch of executeBindings because
                // its masks 0x5 and 0x6 both include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still set, that is between a setter or invalidateAll and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches the generic variable id to the typed setter; the cast throws
        // ClassCastException if the value has the wrong type.
        if (BR.price == variableId) {
            setPrice((Price) variable);
        }
        else if (BR.sizeVisible == variableId) {
            setSizeVisible((Boolean) variable);
        }
        else {
            // Unknown ids are ignored and reported through the false return instead of an
            // exception.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(@Nullable Price Price) {
        this.mPrice = Price;
        synchronized(this) {
            // Bit 0x1 marks the price-dependent texts as stale; visibility is left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.price);
        // Only schedules a pass; the views change when executeBindings runs, not during this call.
        super.requestRebind();
    }
    @Override
    public void setSizeVisible(@Nullable Boolean SizeVisible) {
        this.mSizeVisible = SizeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sizeVisible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically so a setter racing with this pass sets bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Captured local values for bindings.
        Price localPrice = mPrice;
        Boolean localSizeVisible = mSizeVisible;
        int sizeVisibleViewVISIBLEViewGONE = 0;
        java.lang.String localPriceGetPrice = null;
        java.lang.String localPriceGetSize = null;

        // Mask 0x5 covers a new Price or a full invalidation. With a null Price both strings stay
        // null, so both text views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (localPrice != null) {
                    // read price.size
                    localPriceGetSize = localPrice.getSize();
                    // read price.price
                    localPriceGetPrice = localPrice.getPrice();
                }
        }
        // Mask 0x6 covers a new sizeVisible or a full invalidation; safeUnbox maps null to false,
        // so for example the first pass with nothing set yields View.GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(sizeVisible)
                boolean sizeVisibleJavaLangBooleanFalse = false;
                // read safeUnbox(sizeVisible) ? View.VISIBLE : View.GONE
                sizeVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(localSizeVisible) ? android.view.View.VISIBLE : android.view.View.GONE;

                sizeVisibleJavaLangBooleanFalse = ViewDataBinding.safeUnbox(localSizeVisible);
            if((dirtyFlags & 0x6L) != 0) {
                if(sizeVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Same-text checks in the adapter keep this from rewriting priceEt when the value
            // already matches, which prevents the watcher from looping back into the Price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceEt, localPriceGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeTv, localPriceGetSize);
        }
        // Only the constructor's full invalidation sets 0x4, so the watcher is installed once and
        // not re-added when the variables change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, priceChangeListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only visibility depends on sizeVisible; the size text itself comes from the Price
            // branch above.
            this.sizeTv.setVisibility(sizeVisibleViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): sizeVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
