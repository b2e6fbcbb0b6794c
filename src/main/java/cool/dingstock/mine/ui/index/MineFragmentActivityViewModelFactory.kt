/*
 * Returns the host activity's default ViewModel factory, and requireActivity throws when no
 * activity is attached.
 */
package cool.dingstock.mine.ui.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public inline val Fragment.activityViewModelFactory: ViewModelProvider.Factory
    get() {
        return requireActivity().defaultViewModelProviderFactory
    }
