/*
 * About (/setting/aboutDc): the app's version and its documents. Each document row asks the
 * server for the document's link and opens it; the permission row opens the system permissions
 * screen (/setting/permission).
 */
package cool.dingstock.setting.ui.about_dc

import android.os.Bundle
import android.view.View
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.lib_base.util.DeviceUtil
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.ActivityAboutDcBinding
import router.RouterHost

/**
 * Registers this screen with the router under the path /setting/aboutDc, so links to that path
 * open it.
 */
@RouterUri(
    path = ["/setting/aboutDc"],
    scheme = "https",
    host = "app.shop.example"
)
class AboutDcActivity : VMBindingActivity<BaseViewModel, ActivityAboutDcBinding>() {

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The version line is hidden when the version name is empty, but its text is still set.
        val version = DeviceUtil.getVersionName(this)
        viewBinding.versionText.visibility = if (version.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.versionText.text = getString(R.string.setting_about_version, version)
    }

    override fun initListeners() {
        // Each document row asks the view model for a link by key. This row uses a plain string
        // key, while the other rows use ECloudUrl constants.
        viewBinding.joinUsLayout.setOnClickListener { viewModel.getCloudUrl("joinUs", true) }
        viewBinding.privacyPolicyLayout.setOnClickListener { viewModel.getCloudUrl(ECloudUrl.Privacy, true) }
        viewBinding.threePartyListLayout.setOnClickListener {
            viewModel.getCloudUrl(ECloudUrl.ExternalInformation, true)
        }
        viewBinding.userAgreementLayout.setOnClickListener { viewModel.getCloudUrl(ECloudUrl.Agreement, true) }
        viewBinding.userMsgListLayout.setOnClickListener {
            viewModel.getCloudUrl(ECloudUrl.PersonalInformation, true)
        }
        viewBinding.userPermissionLayout.setOnClickListener {
            // The permission row opens its screen through the router directly, with no server
            // lookup.
            DcRouter(RouterHost.BASE_URI + "/setting/permission").start()
        }
    }
}
