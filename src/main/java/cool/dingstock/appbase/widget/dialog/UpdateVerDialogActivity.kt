/*
 * The "new version" dialog screen (route /common/updateVerDialog). It shows the version and update
 * text of the UpdateVerEntity passed as "updateVerEntity"; update opens the download url in the
 * browser, and the dismiss button is hidden when the update is forced (back does nothing then
 * either). With no update announced it closes at once: there is nothing to offer.
 */
package cool.dingstock.appbase.widget.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import cool.dingstock.appbase.databinding.ActivityUpdateVerDialogBinding
import cool.dingstock.appbase.entity.bean.config.UpdateVerEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity

class UpdateVerDialogActivity : VMBindingActivity<BaseViewModel, ActivityUpdateVerDialogBinding>() {

    private var entity: UpdateVerEntity? = null

    override fun moduleTag(): String = "common"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        entity = intent?.getParcelableExtra("updateVerEntity")
        if (entity == null) {
            finish()
            return
        }
        viewBinding.tv.text = "发现新版本 ${entity?.version.orEmpty()}\n${entity?.content.orEmpty()}"
        viewBinding.hideBtn.visibility = if (entity?.force == true) View.GONE else View.VISIBLE
    }

    override fun initListeners() {
        viewBinding.hideBtn.setOnClickListener { finish() }
        viewBinding.updateBtn.setOnClickListener {
            val url = entity?.url
            if (!url.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            if (entity?.force != true) finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (entity?.force == true) return
        super.onBackPressed()
    }
}
