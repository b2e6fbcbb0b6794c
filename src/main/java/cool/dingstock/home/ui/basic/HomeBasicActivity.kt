/*
 * Shows a reduced home screen whose list items and switch button lead to privacy-policy consent
 * instead of full features. At start it creates the privacy dialog, wires the list to a
 * DynamicBinderAdapter that renders CircleDynamicBean rows, observes the view model's home data,
 * and requests it behind a loading view. Tapping a row opens a refusal prompt, and the switch
 * button opens the privacy dialog only while consent is missing. Both paths end in agreeAndEnter,
 * which records consent, initializes SDKs, opens the tab screen and closes this one.
 */
package cool.dingstock.home.ui.basic

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.dialog.PrivacyPolicyDialog
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dalrora.appbase.helper.config.PrivacyManager
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.home.databinding.HomeActivityBasicBinding
import cool.dingstock.home.ui.dingchao.HomeDingChaoFragmentVm
import cool.dingstock.post.adapter.DynamicBinderAdapter
import app.sdk.SdkInitorRegistry
import app.dialog2.CommonDialog
import analytics.DcAnalyticsUtil

@RouterUri(host = "app.dalrora.net", path = ["/home/basic"], scheme = "https")
class HomeBasicActivity: VMBindingActivity<HomeDingChaoFragmentVm, HomeActivityBasicBinding>() {

    /**
     * Created on first access, which is the binder registration in initViewAndEvent.
     */
    val dynamicAdapter: DynamicBinderAdapter by lazy {
        DynamicBinderAdapter()
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Must be created before showPrivacyDialog runs, because that method uses safe calls and
        // silently does nothing while this field is null.
        privacyDialog = PrivacyPolicyDialog(this, this)
        dynamicAdapter.run {
            addItemBinder(CircleDynamicBean::class.java, CircleDynamicBinder())
            // Every row, whatever its position, opens the consent prompt rather than the post.
            setOnItemClickListener { adapter, view, position ->
                showRefuseDialog()
            }
        }

        viewBinding.listView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = dynamicAdapter
        }

        // Each emission re-renders the screen, and a null value leads to the empty view.
        viewModel.homeLiveData.observe(this) {
            showHomeData(it)
        }

        // The loading view goes up before the request, so that showHomeData can later hide it or
        // swap in the empty view.
        showLoadingView()
        viewModel.loadHomeData()
    }

    fun showHomeData(data: HomeData?) {
        if (data == null) {
            showEmptyView()
        } else {
            //展示实际数据
            hideLoadingView()
            // A null posts field leaves the current list untouched, while a present one replaces
            // the whole list through setList.
            data.posts?.let {
                dynamicAdapter.setList(it)
            }
        }
    }

    fun showRefuseDialog() {
        // Confirming runs agreeAndEnter, and the cancel callback is empty.
        CommonDialog.Builder(this,
            "如果您不同意个人信息保护指引，我们将无法为您服务完整功能",
            "同意",
            "取消",
            null,
            null,
            null,
            { agreeAndEnter() },
            {},
        )
            .build()
            .show()
    }

    var privacyDialog: PrivacyPolicyDialog? = null

    fun showPrivacyDialog() {
        // A new listener replaces the previous one on every call, and each document link asks the
        // view model for its cloud URL.
        privacyDialog?.setPrivacyListener(object : PrivacyPolicyDialog.PrivacyListener {
            override fun onReject() {}
            override fun onExternalInformationClick() {
                viewModel.getCloudUrl(ECloudUrl.ExternalInformation)
            }

            override fun onPersonalInformationClick() {
                viewModel.getCloudUrl(ECloudUrl.PersonalInformation)
            }

            override fun onUserAgreementClick() {
                viewModel.getCloudUrl(ECloudUrl.Agreement)
            }

            override fun onAgree() {
                agreeAndEnter()
            }

            override fun onPrivacyClick() {
                viewModel.getCloudUrl(ECloudUrl.Privacy)
            }
        })
        // A false result here means the dialog exists and is hidden, so a null dialog is skipped
        // and the exposure event is logged once per actual show.
        if (privacyDialog?.isShowing == false) {
            privacyDialog?.show()
            DcAnalyticsUtil.onEvent("Login_privacyprotocolPopup", "曝光")
        }
    }

    fun agreeAndEnter() {
        // Consent is stored before the SDKs are initialized, so they start only after agreement is
        // recorded.
        PrivacyManager.setPolicyAgreed(true)
        SdkInitorRegistry.initAll(application, true)
        DcRouter(HomeConstant.Uri.TAB).start()
        // Finishing after routing keeps Back from returning to this reduced screen.
        finish()
    }

    override fun enablePartyVerify(): Boolean {
        return false
    }

    override fun initListeners() {
        viewBinding.changeToWhole.setOnClickListener {
            // Once consent is stored, the button does nothing.
            if (!PrivacyManager.isPolicyAgreed()) {
                showPrivacyDialog()
            }
        }
    }

    override fun moduleTag(): String {
        return "HOME"
    }

    override fun setSystemStatusBar() {
        StatusBarUtils.setStatusBarColor(
            window,
            androidx.core.content.ContextCompat.getColor(this, cool.dingstock.appbase.R.color.bg_f5f4fa)
        )
    }
}
