/*
 * Gives any FragmentActivity a LifecycleRegistry by finding a LifecycleFragment under a fixed tag,
 * or adding one synchronously if missing, and returning that fragment's registry.
 */
package com.syvonix.lib.applet.lifecycle

import androidx.fragment.app.FragmentActivity

private const val LIFECYCLE_FRAGMENT_TAG = "fin.lifecycle_fragment_tag"

val FragmentActivity.lifecycleRegistry: LifecycleRegistry
    get() {
        return (supportFragmentManager.findFragmentByTag(LIFECYCLE_FRAGMENT_TAG) as? LifecycleFragment
            ?: LifecycleFragment().apply {
                supportFragmentManager.beginTransaction()
                    .add(this, LIFECYCLE_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
            }).lifecycleRegistry
    }
