/*
 * Builds a full-width bottom dialog around a share card, fills the card from a ShareBoxEntity, and
 * turns each tapped action into a WeChat share, a saved image or a launch of the dynamic editor.
 * Most actions first draw the card view into a bitmap with captureView and then dismiss the
 * dialog. Saving runs saveScreenshot, then saveWithPermission, then saveBitmapToGallery, which
 * passes the bitmap through Glide inside a Flowable and reports the result with a toast on the
 * main thread. bindEntity should run before any share, because shareTitle, shareImage and
 * isShareToMini only take the entity's values there.
 */
package cool.dingstock.box.ui.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.permissionx.guolindev.PermissionX
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.box.ShareBoxEntity
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.lazyValue
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.router.DcUriRequest
import cool.dalrora.appbase.share.ShareParams
import cool.dalrora.appbase.share.SharePlatform
import cool.dingstock.appbase.share.ShareServiceHelper
import cool.dalrora.appbase.share.ShareType
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R
import cool.dingstock.box.databinding.ShareViewLayoutBinding
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.lib_base.util.FileUtils
import cool.dingstock.lib_base.util.FileUtilsCompat
import cool.dingstock.lib_base.util.ToastUtil
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * Bottom dialog that shows an opened box card and lets the user share it,
 * post it as a dynamic or save it as an image.
 */
class OpenBoxShareViewDialog constructor(val activity: FragmentActivity, context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    /**
     * The most recent capture of the card. Each capturing action overwrites it, and it stays null
     * until the first capture.
     */
    var previewBitmap: Bitmap? = null
    /**
     * Set to true by openDynamicEdit and to false by saveScreenshot. The gallery save callback
     * reads it to decide whether to open the dynamic editor as well.
     */
    var isDynamicEdit = false
        private set
    /**
     * Copied from the entity in bindEntity. The WeChat action uses it to choose between a
     * mini-program share and an image share.
     */
    var isShareToMini = false
        private set
    private var pendingText = ""
    /**
     * Written only in bindEntity and read only by the mini-program share branch.
     */
    var shareTitle = ""
        private set
    var shareImage = ""
        private set

    // Inflates the binding reflectively through its generated static inflate method
    private val viewBinding: ShareViewLayoutBinding = LayoutInflater.from(context).let { inflater ->
        lazy {
            // Looks up the binding's static inflate(LayoutInflater, ViewGroup, boolean) and calls
            // it with a null receiver, no parent and attach false. The root comes back unattached,
            // so setContentView can take it.
            ShareViewLayoutBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, null, false) as ShareViewLayoutBinding
        }.lazyValue()
    }
    /**
     * The root layout, later installed as the dialog content at full width and height.
     */
    private val rootView: FrameLayout = viewBinding.root

    /**
     * When needBlackWindow is true, theme 0 is passed, so Dialog falls back to the context's
     * default dialog theme. Otherwise MyDialogStyle is used.
     */
    constructor(activity: FragmentActivity, context: Context, needBlackWindow: Boolean) :
        this(activity, context, if (needBlackWindow) 0 else R.style.MyDialogStyle)

    init {
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(cool.dingstock.appbase.R.style.DC_bottom_dialog_animation)
        setContentView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Tapping the card itself, like tapping the back view, only closes the dialog.
        viewBinding.shareView.clShareView.setOnShakeProofClickListener {
            dismiss()
        }
        viewBinding.viewBack.setOnShakeProofClickListener {
            dismiss()
        }
        // Asks for storage write permission if it is missing. The code continues to
        // openDynamicEdit once the request returns, just as it does directly when permission is
        // already held.
        viewBinding.dynamicLayer.setOnShakeProofClickListener {
            if (!PermissionX.isGranted(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { _, _, _ ->
                        openDynamicEdit(context)
                    }
            } else {
                openDynamicEdit(context)
            }
        }

        viewBinding.wechatLayer.setOnShakeProofClickListener {
            // The mini-program branch captures nothing. It shares the bound title and network
            // image with a fixed page path.
            if (isShareToMini) {
                viewBinding.shareView.ivEwm.hide(false)
                val type = ShareType.Mp
                val params = ShareParams()
                type.params = params
                params.title = shareTitle
                params.imageUrl = shareImage
                params.desc = ""
                params.path = "pages/index/index"
                params.miniProgramId = "YOUR_MINI_PROGRAM_ID"
                ShareServiceHelper.shareAs(context, type, SharePlatform.WeChat)
                dismiss()
            } else {
                viewBinding.shareView.ivEwm.hide(false)
                // The capture is taken after ivEwm is toggled, so the bitmap shows the card in
                // that state.
                previewBitmap = captureView(viewBinding.shareView.clShareView)
                val type = ShareType.Image
                val params = ShareParams()
                // The card bitmap travels as the thumbnail of an Image-type share.
                params.thumbnail = previewBitmap
                type.params = params
                params.title = ""
                params.desc = ""
                ShareServiceHelper.shareAs(context, type, SharePlatform.WeChat)
                dismiss()
            }

        }
        // Shares the same kind of card image as the WeChat image branch, but to WeChat Moments.
        viewBinding.momentsLayer.setOnShakeProofClickListener {
            viewBinding.shareView.ivEwm.hide(false)
            previewBitmap = captureView(viewBinding.shareView.clShareView)
            val type = ShareType.Image
            val params = ShareParams()
            params.thumbnail = previewBitmap
            params.title = ""
            params.desc = ""
            type.params = params
            ShareServiceHelper.shareAs(context, type, SharePlatform.WeChatMoments)
            dismiss()
        }
        // Same permission gate as the dynamic action, ending in saveScreenshot.
        viewBinding.saveLayer.setOnShakeProofClickListener {
            if (!PermissionX.isGranted(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, grantedList, deniedList ->
                        saveScreenshot()
                    }
            } else {
                saveScreenshot()
            }
        }
    }

    /**
     * Window size and gravity are applied after super.show(). The result is a full-width,
     * content-height panel pinned to the screen bottom.
     */
    override fun show() {
        super.show()
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Fills the card texts and images. The title gets a fixed text prefix.
     */
    fun bindEntity(entity: ShareBoxEntity) {
        viewBinding.shareView.tvTitle.text = "开启" + entity.title
        viewBinding.shareView.tvSubtitle.text = entity.name
        viewBinding.shareView.ivGood.load(entity.icon)
        viewBinding.shareView.ivBox.load(entity.bigLogo)
        shareTitle = "${entity.shareTitle}"
        shareImage = "${entity.shareImage}"
        isShareToMini = entity.shareToMini
    }

    // Draws the view into a new bitmap
    private fun captureView(v: View?): Bitmap? {
        // A null view yields a null bitmap. saveScreenshot then skips saving, and openDynamicEdit
        // gets a null path.
        v ?: return null
        // RGB_565 uses 2 bytes per pixel and has no alpha, so a 1080×1500 view takes 3,240,000
        // bytes. A view not yet laid out, with width or height 0, makes createBitmap throw
        // IllegalArgumentException.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(b)
        // Shifting by the negative scroll offset places the visible scrolled content at the bitmap
        // origin.
        canvas.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
        v.draw(canvas)
        return b
    }

    /**
     * Returns null for a null bitmap. Otherwise it returns whatever path FileUtils.saveBitmap
     * gives.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?): String? {
        bitmap ?: return null
        return FileUtils.saveBitmap(bitmap)
    }

    /**
     * Checks storage permission again before the gallery write, requesting it if missing.
     */
    private fun saveWithPermission(bitmap: Bitmap) {
        if (!PermissionX.isGranted(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, grantedList, deniedList ->
                    saveBitmapToGallery(bitmap)
                }
        } else {
            saveBitmapToGallery(bitmap)
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // Glide delivers the bitmap to a target whose callback writes it to the gallery, emits the
        // path and completes. ioToMain moves observation to the main thread, so the toasts can
        // touch the UI. The failure toast shows only if the Flowable signals an error.
        Flowable.create<String>(
            { emitter ->
                Glide.with(context).asBitmap().load(bitmap).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Opens the dynamic editor with the gallery path only when isDynamicEdit
                        // is still true at callback time.
                        val imagePath = FileUtils.saveImageToGallery(context, resource)
                        if (isDynamicEdit) {
                            DcUriRequest(
                                context,
                                CircleConstant.Uri.CIRCLE_DYNAMIC_EDIT
                            )
                                .appendQueryParam(
                                    "imageUrl",
                                    imagePath
                                )
                                .start()
                        }
                        // onNext triggers the success toast, and onComplete then ends the
                        // single-item stream.
                        emitter.onNext(imagePath)
                        emitter.onComplete()
                    }
                })
            },
            BackpressureStrategy.BUFFER
        ).compose(RxSchedulers.ioToMain()).subscribe(
            {
                ToastUtil.getInstance().showShortToast(context, "保存成功")
            },
            {
                ToastUtil.getInstance().showShortToast(context, "保存失败")
            }
        )
    }

    /**
     * Clears isDynamicEdit before capturing, so the later gallery callback does not open the
     * editor. dismiss runs without waiting for the asynchronous save.
     */
    private fun saveScreenshot() {
        isDynamicEdit = false
        viewBinding.shareView.ivEwm.hide(false)
        previewBitmap = captureView(viewBinding.shareView.clShareView)
        previewBitmap?.also {
            saveWithPermission(it)
        }
        dismiss()
    }

    /**
     * Unlike saving, this writes the capture synchronously with saveBitmapToFile. It then opens
     * the editor with both a file URI and the raw path.
     */
    private fun openDynamicEdit(context: Context) {
        isDynamicEdit = true
        viewBinding.shareView.ivEwm.hide(true)
        previewBitmap = captureView(viewBinding.shareView.clShareView)
        val imagePath = saveBitmapToFile(previewBitmap)
        // A null path from a failed or missing capture is replaced by an empty string before it is
        // turned into a URI.
        val imageUri = FileUtilsCompat.getFileUri(context, imagePath ?: "")
        DcUriRequest(
            context,
            CircleConstant.Uri.CIRCLE_DYNAMIC_EDIT
        ).appendQueryParam("imageUrl", "$imageUri")
            .appendQueryParam("imagePath", imagePath).start()
        dismiss()
    }

}
