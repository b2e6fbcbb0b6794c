/*
 * Invokes an owner-producing lambda and returns the ViewModelStoreOwner it gives back.
 */
package cool.dingstock.mine.ui.index

import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal inline fun (() -> ViewModelStoreOwner).produceOwner(): ViewModelStoreOwner =
    this()
