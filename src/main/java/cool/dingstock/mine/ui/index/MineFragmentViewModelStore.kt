/*
 * Reads the store from a lazily produced owner, so the owner is created on first access.
 */
package cool.dingstock.mine.ui.index

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal inline val Lazy<ViewModelStoreOwner>.ownerViewModelStore: ViewModelStore
    get() = value.viewModelStore
