/*
 * Lets a fragment serve as an owner producer, so it can be passed to OwnerSupplier, since a
 * Fragment is a ViewModelStoreOwner.
 */
package com.dalrora.raffle.ui.recommend

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner of its view models.
 */
class FragmentOwnerSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
