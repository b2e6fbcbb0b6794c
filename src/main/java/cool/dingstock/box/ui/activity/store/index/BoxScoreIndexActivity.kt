/*
 * Hosts one BoxStoreIndexFragment in R.id.fragment_container under a translucent status bar and
 * reports "box" as its module tag.
 */
package cool.dingstock.box.ui.activity.store.index

import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.box.R
import cool.dingstock.box.databinding.ActivityBoxStoreIndexBinding
import cool.dingstock.box.ui.fragment.index.BoxStoreIndexFragment

/**
 * 盒子铺索引 Activity
 */
@RouterUri(path = ["/box/storeIndex"], scheme = "https", host = "app.dalrora.net")
class BoxScoreIndexActivity :
    VMBindingActivity<BoxIndexVM, ActivityBoxStoreIndexBinding>() {
    override fun initWidget() {
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucentStatus(this)
        // The lookup by tag keeps a recreated activity from adding a second fragment over the one
        // the fragment manager restored. It must use the same tag string as the add call below.
        if (supportFragmentManager.findFragmentByTag("BoxStoreIndexFragment") != null) return

        val beginTransaction = supportFragmentManager.beginTransaction()
        val scoreFragment =
            BoxStoreIndexFragment()
        beginTransaction.add(
            R.id.fragment_container,
            scoreFragment,
            "BoxStoreIndexFragment"
        )
        beginTransaction.show(scoreFragment)
        beginTransaction.commit()
    }

    override fun moduleTag(): String {
        return "box"
    }

}
