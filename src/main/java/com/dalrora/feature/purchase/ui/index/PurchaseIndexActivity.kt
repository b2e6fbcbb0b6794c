/*
 * Shows the purchase index screen, registered with the router under the path declared on the
 * class. On creation it runs a chained call with itself as the argument, then inflates the
 * view-binding layout and sets it as the content view.
 */
package com.dalrora.feature.purchase.ui.index

import android.os.Bundle

import com.dalrora.feature.purchase.databinding.PurchaseActivityLayoutIndexBinding
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.annotation.RouterUri

import cool.dingstock.appbase.mvp.BaseActivity

@RouterUri(
    host = "app.example",
    scheme = "https",
    path = ["/purchase/index"]
)
class PurchaseIndexActivity : BaseActivity() {

    override fun moduleTag(): String {
        return " "
    }

    /**
     * Assigned only in onCreate, so reading it before onCreate runs throws an
     * uninitialized-property error.
     */
    lateinit var viewBinding: PurchaseActivityLayoutIndexBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar().init()
        viewBinding = PurchaseActivityLayoutIndexBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
