/*
 * Exposes the host activity's ViewModelStore, and reading it before the fragment is attached
 * throws.
 */
package cool.dingstock.mine.ui.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public inline val Fragment.activityViewModelStore: ViewModelStore
    get() {
        return requireActivity().viewModelStore
    }
