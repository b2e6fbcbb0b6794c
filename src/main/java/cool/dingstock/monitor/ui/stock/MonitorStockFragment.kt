/*
 * Shows a stock-quantity panel for one product and lets the user share or save a picture of it.
 * newInstance puts the product id and image URL into the arguments, and onCreate reads them back.
 * On first visibility the view model gets the id and fetches size info. The observer fills the
 * visible header, the two-column size grid and a one-row list drawn by FakeStockItemBinder, and
 * that row is the view captured into a bitmap. Share buttons request storage permission, capture
 * that list, write it to a file and hand it to a share platform, while saving routes the capture
 * through Glide into BitmapSaveTarget.
 */
package cool.dingstock.monitor.ui.stock

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.permission.PermissionRequester
import com.bumptech.glide.Glide
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.multiadapter.core.MultiTypeAdapter
import cool.dalrora.appbase.entity.bean.monitor.FakeStockEntity
import cool.dalrora.lib_base.entity.bean.monitor.InfoEntity
import cool.dalrora.lib_base.entity.bean.monitor.SkuEntity
import cool.dingstock.appbase.ext.visible
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dalrora.appbase.share.ShareParams
import cool.dalrora.appbase.share.ShareType
import cool.dalrora.appbase.share.SharePlatform
import cool.dingstock.appbase.util.ViewScreenshotUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.recyclerview.decotation.GridSpacingItemDecoration
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.lib_base.util.BitmapFileUtils
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.R
import cool.dingstock.monitor.databinding.MonitorFakeStockBinding
import cool.dingstock.monitor.databinding.MonitorFragmentStockBinding
import cool.mobile.account.share.ShareHelper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import cool.dingstock.appbase.share.ShareServiceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker

class MonitorStockFragment : VmBindingLazyFragment<MonitorStockInfoViewModel, MonitorFragmentStockBinding>() {
    /**
     * Invoked by the close button; while it is null, the click does nothing.
     */
    var closeClick: (() -> Unit)? = null
    companion object {
        const val GOOD_ID = "GOOD_ID"
        const val IMG_URL = "IMG_URL"
        /**
         * Stores the product id and image URL as arguments, which onCreate reads back into id and
         * img.
         */
        fun newInstance(id: String, img: String): MonitorStockFragment {
            return MonitorStockFragment().apply {
                arguments = Bundle().apply {
                    putString(GOOD_ID, id)
                    putString(IMG_URL, img)
                }
            }
        }
    }


    /**
     * Holds at most one FakeStockEntity, set by the size-info observer; its single row is the
     * layout captured for sharing and saving.
     */
    private val fakePriceAdapter: DcBaseBinderAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            addItemBinder(FakeStockEntity::class.java, itemBinder)
        }
    }

    /**
     * Lazy so the binder can be built with this fragment, whose img, viewModel and addSizeItem it
     * reads while binding.
     */
    val itemBinder: BaseViewBindingItemBinder<FakeStockEntity, MonitorFakeStockBinding> by lazy {
        FakeStockItemBinder(this)
    }

    /**
     * sizeAdapter wraps this same list, so items appended here appear only after
     * notifyDataSetChanged.
     */
    private var sizeList = arrayListOf<Any>()
    private var sizeAdapter = MultiTypeAdapter(sizeList)

    /**
     * Product id from the arguments, passed to the view model's setLink before fetching; empty
     * when the argument is missing.
     */
    var id = ""
    /**
     * Image URL from the arguments, loaded by FakeStockItemBinder into the captured card.
     */
    internal var img = ""

    /**
     * Inflates one title/value row per InfoEntity and appends it to the container without clearing
     * it first; for example, two infos add two rows.
     */
    internal fun addSizeItem(view: LinearLayout, infos: List<InfoEntity>) {
        infos.forEach {
            val view1 = LayoutInflater.from(requireContext()).inflate(R.layout.item_monitor_desc, view, false)
            view1.findViewById<TextView>(R.id.desc_title).text = it.title
            view1.findViewById<TextView>(R.id.desc_content).text = it.value
            view.addView(view1)
        }
    }

    /**
     * Wraps a Glide load in a Flowable: BitmapSaveTarget emits the saved path and completes, and
     * the transformer delivers on the main thread, where a success or failure toast is shown. When
     * the context is already gone, nothing is loaded or emitted.
     */
    private fun downBitmapImg(bitmap: Bitmap) {
        Flowable.create<String>({ emitter ->
            context?.let {
                Glide.with(it).asBitmap().load(bitmap).into(BitmapSaveTarget(this, emitter))
            }
        }, BackpressureStrategy.BUFFER).compose(
               RxSchedulers.netToMainTransformer()).subscribe(
            Consumer {
                ToastHelper.getInstance().show(context, "保存成功")
            },
            Consumer {
                ToastHelper.getInstance().show(context, "保存失败")
            })
    }

    private fun observerDataChange() {
        // Each size-info emission first asks for a QR code of the download link; the bitmap
        // arrives later through qrCodeEvent.
        viewModel.sizeInfo.observe(viewLifecycleOwner) { data ->
            viewModel.createLinkQRCode(data.downloadLink)
            viewBinding.tvName.text = data.title
            // The stamp is the time of display, not a time taken from the data.
            viewBinding.tvDate.text = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            viewBinding.tvTotalAmount.text = "全部货量(${data.total})"
            // Old description rows are removed first, because addSizeItem only appends.
            viewBinding.layoutMonitorShareDescLayer.fakeLayoutMonitorShareDescLayer.removeAllViews()
            // With no infos, the description block is hidden rather than shown empty.
            if (data.infos.size <= 0) {
                viewBinding.layoutMonitorShareDescLayer.fakeLayoutMonitorShareDescLayer.visibility = View.GONE
            } else {
                viewBinding.layoutMonitorShareDescLayer.fakeLayoutMonitorShareDescLayer.visible()
                addSizeItem(viewBinding.layoutMonitorShareDescLayer.fakeLayoutMonitorShareDescLayer,data.infos)
            }
            sizeList.clear()
            sizeList.addAll(data.skus)
            // The card entity copies the title, name, image, link, total, skus and infos, so the
            // captured card mirrors the visible panel.
            fakePriceAdapter.setList(arrayListOf(FakeStockEntity(data.title, data.name, data.imageUrl, data.downloadLink, data.total, data.skus,data.infos)))
            sizeAdapter.notifyDataSetChanged()
            fakePriceAdapter.notifyDataSetChanged()
        }
        // The bitmap may be null; the image is replaced only when one arrives.
        viewModel.qrCodeEvent.observe(viewLifecycleOwner) { bitmap ->
            bitmap?.let {
                viewBinding.ivQrCode.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Requests storage permission only when it is not yet granted; downBitmapImg runs once the
     * request returns, whatever the answer.
     */
    private fun saveImage(bitmap: Bitmap) {
        if (!PermissionRequester.hasPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionRequester.from(this).permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request { isAgree, isFirst, shouldRationale ->
                downBitmapImg(bitmap)
            }
        } else {
            downBitmapImg(bitmap)
        }
    }


    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // SkuEntity items in sizeList are drawn by MonitorStockItemView in a two-column grid with
        // 12dp spacing.
        sizeAdapter.register(SkuEntity::class.java, MonitorStockItemView())
        // Nested scrolling is turned off on both lists, so they move with the parent instead of
        // scrolling on their own.
        viewBinding.rvSizeList.isNestedScrollingEnabled = false
        viewBinding.rvSizeList.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.rvSizeList.addItemDecoration(GridSpacingItemDecoration(SizeUtils.dpToPx(12f), false))
        viewBinding.rvSizeList.adapter = sizeAdapter

        viewBinding.fakeRv.isNestedScrollingEnabled = false
        viewBinding.fakeRv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.fakeRv.adapter = fakePriceAdapter
        // Observers are attached only after both adapters are set, so the first emission has
        // adapters to fill.
        observerDataChange()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = arguments?.getString(GOOD_ID) ?: ""
        img = arguments?.getString(IMG_URL) ?: ""
    }

    /**
     * Loading waits until the fragment is first visible, and the link id is set before
     * fetchSizeInfo runs.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        viewModel.link = id
        viewModel.fetchSizeInfo()
    }


    private fun saveImg(){
        // Captures the one-row card list against the root view; a null capture saves nothing.
        ViewScreenshotUtils.captureRecyclerView(viewBinding.fakeRv,viewBinding.root)?.let {
            saveImage(it)
        }
    }

    /**
     * Each share button logs its channel to analytics, then passes a short code to share.
     */
    override fun initListeners() {
        viewBinding.ivClose.setOnShakeProofClickListener {
            closeClick?.invoke()
        }
        viewBinding.shareDynamicLayer.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("QuantityPopup_Share",  "operating", "QQ")
            share("QQ")
        }
        viewBinding.shareWechatLayer.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("QuantityPopup_Share",  "operating", "微信好友")
            share("WC")
        }
        viewBinding.shareMomentsLayer.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("QuantityPopup_Share",  "operating", "微信朋友圈")
            share("FC")
        }
        viewBinding.shareSaveLayer.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("QuantityPopup_Share",  "operating", "保存图片")
            share("SAVE")
        }
    }

    /**
     * QQ, WC and FC always request storage permission and show a toast when it is refused; SAVE
     * goes through saveImg, and any other code does nothing.
     */
    private fun share(type: String) {
        when (type) {
            "QQ" -> {
                PermissionRequester.from(this).permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request { isAgree, _, _ ->
                    if (isAgree)
                        shareToQQ()
                    else
                        showToastShort("未获取到相关权限")
                }
            }
            "FC" -> {
                PermissionRequester.from(this).permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request { isAgree, _, _ ->
                    if (isAgree)
                        shareToFC()
                    else
                        showToastShort("未获取到相关权限")

                }

            }
            "WC" -> {
                PermissionRequester.from(this).permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request { isAgree, isFirst, shouldRationale ->
                    if (isAgree)
                        shareToWC()
                    else
                        showToastShort("未获取到相关权限")
                }
            }
            "SAVE" -> {
                if (!PermissionRequester.hasPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionRequester.from(this).permission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).request { isAgree, isFirst, shouldRationale ->
                        saveImg()
                    }
                } else {
                    saveImg()
                }
            }
        }
    }

    /**
     * 将Bitmap保存到本地
     */
    private fun saveBitmapToPath(bitmap: Bitmap?): String? {
        // Returns null for a null bitmap; otherwise returns the path given back by
        // BitmapFileUtils.saveBitmap.
        return bitmap?.let {
            BitmapFileUtils.saveBitmap(it)
        }

    }

    private fun shareToFC(){
        // Captures the card, writes it to a file and shares it to WeChat Moments, with the bitmap
        // as the thumbnail and the file path stored in appId.
        lifecycleScope.launch(Dispatchers.Main) {
            val bmp = ViewScreenshotUtils.captureRecyclerView(viewBinding.fakeRv, viewBinding.root)
            val path = saveBitmapToPath(bmp)
            val shareData = ShareType.Image
            shareData.params = (ShareParams().apply {
                thumbnail = bmp
                appId = path
            })
            context?.let {
                ShareServiceHelper.shareAs(it, shareData, SharePlatform.WeChatMoments)
            }
        }
    }


    private fun shareToWC(){
        // Follows the same steps as shareToFC but sends to WeChat; nothing is shared if the
        // context is gone.
        lifecycleScope.launch(Dispatchers.Main) {
            val bmp = ViewScreenshotUtils.captureRecyclerView(viewBinding.fakeRv, viewBinding.root)
            val path = saveBitmapToPath(bmp)
            val shareData = ShareType.Image
            shareData.params = (ShareParams().apply {
                thumbnail = bmp
                appId = path
            })
            context?.let { ShareServiceHelper.shareAs(it, shareData, SharePlatform.WeChat) }
        }
    }

    private fun shareToQQ(){
        // Uses the same capture and file write, but dispatches through ShareHelper to QQ.
        lifecycleScope.launch ((Dispatchers.Main)) {
            val bmp = ViewScreenshotUtils.captureRecyclerView(viewBinding.fakeRv, viewBinding.root)
            val path = saveBitmapToPath(bmp)
            val shareData = ShareType.Image
            shareData.params = (ShareParams().apply {
                thumbnail = bmp
                appId = path
            })
            ShareHelper().shareDirect(requireContext(), shareData, SharePlatform.QQ)
        }

    }

}
