/*
 * Binds the item_goods_empty layout, whose CardView root has no children the binding exposes, so
 * bind only checks for null and casts.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalrora.raffle.R;

public final class ItemGoodsEmptyBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public ItemGoodsEmptyBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root returns unattached and is added to parent only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsEmptyBinding bind(@NonNull View rootView) {
        // The only check bind makes. Without it the cast would accept null and build a binding
        // with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups happen, so any CardView root binds; a root of another type throws
        // ClassCastException.
        return new ItemGoodsEmptyBinding((CardView) rootView);
    }
}
