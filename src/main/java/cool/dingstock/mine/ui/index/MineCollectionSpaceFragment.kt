/*
 * A lazily set-up fragment bound to MineCollectionSpaceVm and FragmentCollectionSpaceBinding,
 * whose setup and listener hooks do nothing.
 */
package cool.dingstock.mine.ui.index

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.mine.databinding.FragmentCollectionSpaceBinding

class MineCollectionSpaceFragment : VmBindingLazyFragment<MineCollectionSpaceVm, FragmentCollectionSpaceBinding>( ) {

    companion object {
        /**
         * Builds a new fragment each call and passes no arguments to it.
         */
        fun newInstance(isMy: Boolean, userId: String): Fragment {
            return MineCollectionSpaceFragment()
        }
    }

    override fun initVariables(rootView: View?, containTer: ViewGroup?, savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
    }

}
