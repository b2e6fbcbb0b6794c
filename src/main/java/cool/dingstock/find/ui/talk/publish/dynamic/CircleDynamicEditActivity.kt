/*
 * Hosts a two-page editor in a ViewPager2: a dynamic-post page and an optional transaction page,
 * with title-bar tabs and a publish button. initViewAndEvent sets up the views, reuses restored
 * fragments, builds the pager and picks the starting tab from the launch URI. initListeners then
 * hooks up clicks and swipes. pageTitle's selected flag records which tab is active. selectTab
 * keeps both titles and the icon tint in step with it, and the publish button reads it.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.find.R
import cool.dingstock.find.adapter.EditPagerAdapter
import cool.dingstock.find.databinding.CircleActivityDynamicEditBinding
import cool.dalrora.find.databinding.TransactionTipsLayoutBinding
import app.dialog.title.CommonTitleDialog
import app.storage.DcConfigStore

/**
 * Query parameters IS_SHOW_DEAL and isDeal on the launching URI decide whether the transaction tab
 * exists and which tab opens first.
 */
@RouterUri(scheme = "https", host = "app.community.example", path = ["/circle/edit"])
class CircleDynamicEditActivity :
    VMBindingActivity<DynamicEditViewModel, CircleActivityDynamicEditBinding>() {

    /**
     * These lateinit views are assigned in initViewAndEvent, which must run before initListeners
     * reads them; pageTitle doubles as the dynamic tab.
     */
    lateinit var pageTitle: TextView
    private lateinit var transactionTitle: TextView
    lateinit var titleLeftIcon: AppCompatImageView
    lateinit var tvPublish: TextView
    private lateinit var viewPager: ViewPager2

    /**
     * Null until initViewAndEvent fills them with restored or new instances; selectTab
     * dereferences them with !!, so it cannot run earlier.
     */
    private var dynamicFragment: CircleDynamicEditFragment? = null
    private var transactionFragment: TransactionEditFragment? = null

    /**
     * Updates both titles' selected state and the notice icon tint; unless isOnPageChanged is
     * true, it also has the now-active fragment refresh its publish state via canPublish.
     */
    fun selectTab(isDynamicTab: Boolean, isOnPageChanged: Boolean = false) {
        TextViewCompat.setCompoundDrawableTintList(
            pageTitle,
            getColorStateList(if (isDynamicTab) R.color.color_25262a else R.color.c9fa5b3)
        )
        transactionTitle.setSelected(!isDynamicTab)
        pageTitle.setSelected(isDynamicTab)
        if (!isOnPageChanged) {
            if (isDynamicTab) {
                dynamicFragment!!.canPublish()
            } else {
                transactionFragment!!.canPublish()
            }
        }
    }

    override fun initListeners() {
        tvPublish.visibility = View.VISIBLE
        // Publishing stops unless requireLogin returns true; otherwise the fragment matching the
        // selected tab publishes.
        tvPublish.setOnClickListener { view: View? ->
            if (!DcAccountManager.requireLogin(this)) return@setOnClickListener
            if (pageTitle.isSelected) {
                dynamicFragment?.publish()
            } else {
                transactionFragment?.publish()
            }
        }
        titleLeftIcon.setOnClickListener { finish() }
        // Tapping the dynamic title while it is already active shows the notice dialog rather than
        // switching tabs.
        pageTitle.setOnClickListener {
            if (pageTitle.isSelected) {
                showNoticeDialog()
            } else selectDynamicTab()
        }
        transactionTitle.setOnClickListener { selectTransactionTab() }
        // Swipes also go through selectTab with isOnPageChanged false, so canPublish runs on every
        // page change; position 0 is the dynamic page.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position == 0)
            }
        })
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        titleLeftIcon = viewBinding.commonTitlebarLeftIcon
        pageTitle = viewBinding.commonTitlebarTitleTv
        pageTitle.isSelected = true
        pageTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            getCompatDrawable(R.drawable.find_svg_publish_notice),
            null
        )
        TextViewCompat.setCompoundDrawableTintList(
            pageTitle,
            getColorStateList(R.color.color_25262a)
        )
        transactionTitle = viewBinding.transactionTitleTv
        transactionTitle.isSelected = false
        tvPublish = viewBinding.tvPublish
        viewPager = viewBinding.viewpager
        // 将 ViewPager2 内部 RecyclerView 的 mTouchSlop 放大两倍
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField[viewPager] as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = touchSlop * 2
        } catch (ignore: Exception) {
        }

        // After recreation the FragmentManager already holds the restored pages; reusing them
        // keeps these fields and the pager on the same instances instead of duplicates.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is CircleDynamicEditFragment) {
                dynamicFragment = fragment
                continue
            }
            if (fragment is TransactionEditFragment) {
                transactionFragment = fragment
            }
        }
        if (dynamicFragment == null) {
            dynamicFragment = CircleDynamicEditFragment.newInstance()
        }
        if (transactionFragment == null) {
            transactionFragment = TransactionEditFragment.newInstance()
        }

        val items = mutableListOf<Fragment>(dynamicFragment!!)

        // True only when IS_SHOW_DEAL equals "false"; then the transaction title is hidden and its
        // page left out, leaving one page.
        val isShowDeal = uri?.getQueryParameter("IS_SHOW_DEAL") == "false"

        transactionTitle.setGoneIf(isShowDeal)

        // Both branches append the transaction page only when it is not hidden; items starts with
        // one page, so it ends with one or two.
        if (savedInstanceState == null) {
            if (!isShowDeal) {
                items.add(transactionFragment!!)
            }
        } else if (items.size < 2 && !isShowDeal) {
            items.add(transactionFragment!!)
        }
        viewPager.adapter = EditPagerAdapter(this, items, items.size)

        // A starting tab is chosen only when the transaction page exists, with isDeal "true"
        // opening it; on restore, canPublish is skipped for this selection.
        if (items.contains(transactionFragment!!)) {
            showTipsOnce()
            val uri: Uri? = getUri()
            if (TextUtils.equals(uri?.getQueryParameter("isDeal"), "true")) {
                selectTransactionTab(savedInstanceState != null)
            } else {
                selectDynamicTab(savedInstanceState != null)
            }
        }
    }

    /**
     * Shows the popup only while the stored flag is not true, then sets it so later calls skip it.
     */
    fun showTipsOnce() {
        if (!DcConfigStore.getInstance().getBoolean("isShowDynamicPopupWindow")) {
            showTransactionTips()
            DcConfigStore.getInstance().putBoolean("isShowDynamicPopupWindow", true)
        }
    }

    fun selectDynamicTab(isOnPageChanged: Boolean = false) {
        selectTab(true, isOnPageChanged)
        viewPager.setCurrentItem(0)
    }

    /**
     * The analytics event is logged on every call, before the early return for an already active
     * transaction tab.
     */
    fun selectTransactionTab(isOnPageChanged: Boolean = false) {
        AnalyticsTracker.onEvent("Editor_click_transaction")
        if (transactionTitle.isSelected) return
        selectTab(false, isOnPageChanged)
        viewPager.currentItem = 1
    }

    fun showNoticeDialog() {
        val titleDialog = CommonTitleDialog.CommonTitleDialogBuilder(this)
            .withTitle(resources.getString(R.string.dynamic_dialog_title))
            .withContent(resources.getString(R.string.dynamic_dialog_hit))
            .withConfirmTxt(resources.getString(R.string.dynamic_edit_i_know))
            .build()
        titleDialog.setCancelable(false)
        titleDialog.show()
    }

    fun showTransactionTips() {
        val popupWindow = PopupWindow()
        popupWindow.setBackgroundDrawable(null)
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        val tipsLayoutBinding: TransactionTipsLayoutBinding =
            TransactionTipsLayoutBinding.inflate(
                layoutInflater
            )
        popupWindow.contentView = tipsLayoutBinding.root
        // Posting waits for layout so the title width is known; the x offset centres the popup,
        // e.g. title 120 and popup 200 give -40, and the negative y lifts it by the triangle's
        // height.
        transactionTitle.post {
            popupWindow.contentView.measure(popupWindow.width, popupWindow.height)
            popupWindow.showAsDropDown(
                transactionTitle,
                (transactionTitle.width - popupWindow.contentView.measuredWidth) / 2,
                -tipsLayoutBinding.triangleIcon.measuredHeight
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将结果转发给动态编辑页
        dynamicFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun moduleTag(): String = "CIRCLE"
}
