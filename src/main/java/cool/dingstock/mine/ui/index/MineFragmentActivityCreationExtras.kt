/*
 * Picks creation extras for activity-scoped view models: the producer's result when one is given,
 * else the host activity's default extras.
 */
package cool.dingstock.mine.ui.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public fun Fragment.activityCreationExtras(extrasProducer: (() -> CreationExtras)?): CreationExtras {
    return extrasProducer?.invoke()
        ?: requireActivity().defaultViewModelCreationExtras
}
