/*
 * Names the fragment itself as the owner for view models scoped to it.
 */
package cool.dingstock.mine.ui.index

import androidx.fragment.app.Fragment

public inline val Fragment.viewModelsOwner: Fragment
    get() = this
