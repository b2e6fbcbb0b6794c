/*
 * Collects a feedback report and submits it through NetDiskManager. The report holds a question
 * type, an optional subtype, a description, up to four screenshot images, a contact string and an
 * optional zipped log. onCreate reads the intent extras and binds the views, then setupViews lays
 * out the screen for the type and wires the listeners. Picked images go from ImageHandler through
 * chooseCallback to uploadFiles, which uploads them one at a time and inserts each returned id
 * into the shared files list just before the trailing add placeholder. Submit checks the input,
 * may zip and upload logs first, then sends everything through submitFeedback.
 */
package com.syvonix.lib.applet.modules.feedback

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.lib.applet.api.CameraApi
import com.syvonix.lib.applet.appletdir.AppletStoreDirProvider
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinContext
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.getAndroidSystemVersion
import com.syvonix.lib.applet.modules.ext.IntentBuilder
import com.syvonix.lib.applet.modules.feedback.image.Attachment
import com.syvonix.lib.applet.modules.feedback.image.AttachmentCallback
import com.syvonix.lib.applet.modules.feedback.image.ImageHandler
import com.syvonix.lib.applet.modules.imageloader.loadImage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.netdisk.NetDiskManager
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.rest.model.FeedbackReq
import com.syvonix.lib.applet.utils.AppUtils
import com.syvonix.lib.applet.utils.AsyncTaskRunner
import com.syvonix.lib.applet.utils.OrientationUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil
import com.syvonix.lib.applet.widget.LoadingDialog
import com.syvonix.lib.applet.ui.adapter.CastItemAdapter
import com.syvonix.lib.applet.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Extends BaseFeedBackActivity, so a successful submit can close every open feedback screen at
 * once through finishAll.
 */
class FeedBackSubmitActivity : BaseFeedBackActivity() {
    private lateinit var navigationBar: NavigationBar
    private lateinit var rv_question_imgs: RecyclerView
    private lateinit var tv_type_title: TextView
    private lateinit var ll_app_info: View
    private lateinit var ll_allow_platform: View

    private lateinit var iv_app_icon: ImageView
    private lateinit var tv_app_name: TextView
    private lateinit var tv_subtype_title: TextView
    private lateinit var et_content: EditText
    private lateinit var tv_content_count: TextView
    private lateinit var tv_img_title: TextView
    private lateinit var tv_img_count: TextView
    private lateinit var et_contact: EditText
    private lateinit var tv_contact_count: TextView
    private lateinit var cb_allow: CheckBox
    private lateinit var tv_combine_hint: TextView
    private lateinit var tv_com_desc: TextView
    private lateinit var btnSubmit: TextView
    private lateinit var cb_log: CheckBox

    /**
     * Backed by the files list itself, so changing files and then calling notifyDataSetChanged is
     * how the image grid refreshes.
     */
    private val adapter = CastItemAdapter()
    private lateinit var type: String
    private lateinit var appId: String
    /**
     * For every type except proSuggestion this must be the name of a FeedBackQuestionType
     * constant, because parseIntentExtras passes it to valueOf.
     */
    private var subTypeKey: String = ""
    private var questionSubType: FeedBackQuestionType? = null
    private val addItem = FeedbackQuestionImg()
    /**
     * Holds uploaded images followed by addItem. addItem stays last while fewer than maxImageCount
     * images are present and is dropped only when the fourth image arrives, so the grid never
     * shows more than four cells.
     */
    private val files = mutableListOf(addItem) //占位的addIcon图片
    private var attchmentController: ImageHandler? = null

    /**
     * Falls back to the default context when none is registered for appId. It reads appId, so it
     * must not be touched before parseIntentExtras has set it.
     */
    private val finContext: FinContext by lazy {
        FinAppEnv.getFinContext(appId) ?: FinAppEnv.getFinContext()!!
    }

    /**
     * Taken from finContext, so it uses the same fallback to the default context.
     */
    private val appConfig: AppConfig by lazy {
        finContext.appConfig!!
    }

    private val storeDirProvider: AppletStoreDirProvider by lazy {
        AppletStoreDirProvider.createByAppConfig(this, appConfig)
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * Kept so that onDestroy can cancel a log zip or upload that is still running.
     */
    private var uploadTask: AsyncTask<*, *, *>? = null

    /**
     * Order matters: parseIntentExtras sets type and appId, and initView binds the views, before
     * setupViews uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeModeUtil.configActivityDarkMode(this, FinAppEnv.finAppConfig.uiConfig)
        OrientationUtil.configOrientation(this)
        setContentView(R.layout.fin_applet_activity_feedback_submit)
        initStatusBar()
        parseIntentExtras()
        initView()

        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes picker results to ImageHandler, which hands the chosen files to chooseCallback.
        attchmentController?.onActivityResult(requestCode, resultCode, data, chooseCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the background log task and closes any open dialog, so neither outlives the
        // activity.
        uploadTask?.cancel(true)
        uploadTask = null
        dismissLoadingDialog()
    }

    private fun initView() {
        navigationBar = findViewById(R.id.navigationBar)
        rv_question_imgs = findViewById(R.id.rv_question_imgs)
        tv_type_title = findViewById(R.id.tv_type_title)
        ll_app_info = findViewById(R.id.ll_app_info)
        ll_allow_platform = findViewById(R.id.ll_allow_platform)
        iv_app_icon = findViewById(R.id.iv_app_icon)
        tv_app_name = findViewById(R.id.tv_app_name)
        tv_subtype_title = findViewById(R.id.tv_subtype_title)
        et_content = findViewById(R.id.et_content)
        tv_content_count = findViewById(R.id.tv_content_count)
        tv_img_count = findViewById(R.id.tv_img_count)
        et_contact = findViewById(R.id.et_contact)
        tv_contact_count = findViewById(R.id.tv_contact_count)
        cb_allow = findViewById(R.id.cb_allow)
        tv_combine_hint = findViewById(R.id.tv_combine_hint)
        btnSubmit = findViewById(R.id.btnSubmit)
        tv_img_title = findViewById(R.id.tv_img_title)
        tv_com_desc = findViewById(R.id.tv_com_desc)
        cb_log = findViewById(R.id.cb_log)
    }

    private fun parseIntentExtras() {
        // These keys match the ones written by start in the companion object.
        type = intent.getStringExtra("QUESTION_TYPE").orEmpty()
        appId = intent.getStringExtra("FeedBackAppletActivity").orEmpty()
        subTypeKey = intent.getStringExtra("QUESTION_SUB_TYPE_KEY").orEmpty()
        if (type != "proSuggestion") {
            // valueOf throws IllegalArgumentException if the key names no constant, including an
            // empty key.
            questionSubType = FeedBackQuestionType.valueOf(subTypeKey)
        }
        // Built here, not in a field initializer, because finContext and appConfig depend on
        // appId.
        attchmentController = ImageHandler(this, finContext, appConfig)
    }

    /**
     * Uploads list[pos], and inside the success callback starts list[pos + 1], so uploads run one
     * after another. Example: with files = [add] and two picked files, the first success gives
     * [img1, add] and the second gives [img1, img2, add].
     */
    private fun uploadFiles(
        list: List<File>,
        pos: Int,
        callback: FinCallback<String>? = null
    ) {
        if (list.isNotEmpty() && pos < list.size) {
            val file = list[pos]
            NetDiskManager.instance.compatUploadFile(
                finContext.finAppInfo.finStoreConfig,
                file,
                { response ->
                    // 关闭加载框
                    runOnUiThread {
                        // Only the last file closes the loading dialog and reports success, before
                        // its own image is inserted.
                        if (pos == list.size - 1) {
                            dismissLoadingDialog()
                            callback?.onSuccess("OK")
                        }
                        // 插入新增的图片位置： 倒数第二个，保证最后一个是addIcon占位图片
                        val insert = files.size - 1

                        // Four entries means three images plus the placeholder. Removing index 3
                        // drops addItem, and adding at 3 then appends the fourth image, so the
                        // list becomes [a, b, c, d].
                        if (files.size == maxImageCount) {
                            files.removeAt(files.size - 1)
                        }
                        files.add(insert, FeedbackQuestionImg(file.absolutePath, response.id, true))
                        adapter.notifyDataSetChanged()
                        updateImageCount()
                        // The error callback starts no further upload, so the first failure stops
                        // the rest of the list.
                        if (list.size > pos + 1) {
                            uploadFiles(list, pos + 1, callback)
                        }
                    }
                },
                { msg ->// 关闭加载框
                    runOnUiThread {
                        dismissLoadingDialog()
                        // Closes the dialog on any failed file and reports the failing index.
                        callback?.onError(pos, "")
                        FLog.e(TAG, "upload file failed, msg: $msg")
                        showToast(getString(R.string.fin_applet_fdbk_report_upload_img_fail))
                    }
                }
            )
        }
    }

    /**
     * Set when a submit starts and cleared only by a failed submit. A successful submit finishes
     * the activity instead.
     */
    private var submitting = false

    /**
     * imgIds carries the uploaded log file id, or an empty string when no log was sent.
     */
    private fun submitFeedback(imgIds: String = "") {
        val qnType = type
        val qnSubType = questionSubType?.value.orEmpty()
        val description = et_content.text.toString()
        val screenShotIds =
            files.filter { (it.isImg && it.id.isNotEmpty()) }.joinToString(",") { it.id }
        val appName = finContext.finAppInfo.appTitle
        val deviceId = AppUtils.getDeviceId(this).orEmpty()
        val appVersion = finContext.finAppInfo.appVersion
        val sdkVersion = "2.45.9"
        val androidVersion = getAndroidSystemVersion()
        val deviceBrand = Build.BRAND
        val deviceModel = Build.MODEL
        val contact = et_contact.text.toString()
        val reportData = FeedbackReq(
            qnType,
            qnSubType,
            description,
            screenShotIds,
            appId,
            appName,
            deviceId,
            appVersion,
            sdkVersion,
            androidVersion,
            deviceBrand,
            deviceModel,
            contact,
            imgIds
        )
        NetDiskManager.instance.submitFeedback(
            finContext.finAppInfo.finStoreConfig,
            reportData,
            {
                runOnUiThread {
                    FeedBackSubmitSuccessActivity.start(this, type, appId)
                    // Closes all feedback activities, including this one, after the success screen
                    // is launched.
                    BaseFeedBackActivity.finishAll()
                }
            },
            {
                runOnUiThread {
                    showToast(getString(R.string.fin_applet_service_exception_message))
                    // Clearing the flag lets the user retry after a failure.
                    submitting = false
                }
            })
    }

    private fun setupViews() {
        var rsId = R.string.fin_applet_fdbk_abnormal_function // default type
        // The log checkbox is shown only when logging is enabled and log files exist for appId.
        cb_log.visibility = if (hasLogFiles()) View.VISIBLE else View.GONE

        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against the fixed label 240. Null text counts as 0.
                tv_content_count.text = "${s?.length ?: 0}/240"
            }
        })

        et_contact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    // 禁止输入中文
                    val illegalRegex = "[^\\x00-\\xff]"
                    val result = Regex(illegalRegex).find(s)

                    result?.let {
                        val pos = it.range.first
                        val inputString = s.toString()
                        val other = "${inputString.substring(0, pos)}${
                            inputString.substring(
                                pos + 1, inputString.length
                            )
                        }"
                        et_contact.setText(other)
                        et_contact.setSelection(pos)
                        showToast(getString(R.string.fin_applet_fdbk_report_contact_rule_limit))
                    }
                }

                // Reads et_contact.text rather than s, since setText above may have replaced the
                // text.
                tv_contact_count.text = "${et_contact.text.length}/30"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        tv_combine_hint.setOnClickListener {
            // Blocks repeat taps for 500 ms so the hint screen is not opened twice.
            tv_combine_hint.isClickable = false
            FeedBackCombineHintActivity.start(this, appId)
            tv_combine_hint.postDelayed({
                tv_combine_hint.isClickable = true
            }, 500)
        }
        btnSubmit.setOnClickListener {
            // Every path below turns clicks back on after 500 ms. This only slows taps down; the
            // submitting flag is what prevents a second submit.
            btnSubmit.isClickable = false
            if (type == "proSuggestion") {
                // proSuggestion and dysfunction need at least 10 characters of description and no
                // images.
                if (et_content.text.toString().length < 10) {
                    showToast(getString(R.string.fin_applet_fdbk_report_suggestion_not_less_than_10_words))
                    btnSubmit.postDelayed({ btnSubmit.isClickable = true }, 500)
                    return@setOnClickListener
                }
            } else if (type == "dysfunction") {
                if (et_content.text.toString().length < 10) {
                    showToast(getString(R.string.fin_applet_fdbk_report_description_not_less_than_10_words))
                    btnSubmit.postDelayed({ btnSubmit.isClickable = true }, 500)
                    return@setOnClickListener
                }
            }

            // Any other type, such as complaint, needs a non-empty description and at least one
            // uploaded image.
            if (type != "proSuggestion" && type != "dysfunction" && et_content.text.toString()
                    .isEmpty()
            ) {
                showToast(getString(R.string.fin_applet_fdbk_report_content_hint))
                btnSubmit.postDelayed({ btnSubmit.isClickable = true }, 500)
                return@setOnClickListener
            }
            if (type != "proSuggestion" && type != "dysfunction" && countSelectedImages() < 1) {
                showToast(getString(R.string.fin_applet_fdbk_report_need_evidence_img))
                btnSubmit.postDelayed({ btnSubmit.isClickable = true }, 500)
                return@setOnClickListener
            }
            if (!submitting) {
                submitting = true
                if (isLogUploadChecked()) {
                    // The log is uploaded first and its id becomes imgIds. Only onSuccess is
                    // overridden, because uploadLogFile reports every failure as onSuccess(""), so
                    // the feedback is still sent without a log.
                    uploadLogFile(object : FinSimpleCallback<String>() {
                        override fun onSuccess(data: String) {
                            super.onSuccess(data)
                            submitFeedback(data)
                        }
                    })
                } else {
                    submitFeedback()
                }
            }
            btnSubmit.postDelayed({ btnSubmit.isClickable = true }, 500)
        }


        // Each type sets which sections are visible, the titles, hints and rsId. A type not listed
        // keeps the layout defaults and the default title.
        if (type == "proSuggestion") {
            ll_app_info.visibility = View.GONE
            tv_com_desc.visibility = View.GONE
            ll_allow_platform.visibility = View.GONE
            btnSubmit.isEnabled = true
            rsId = R.string.fin_applet_fdbk_product_suggestions

            tv_type_title.text = ""
            // Sets the height to zero so the empty type title takes no space.
            tv_type_title.height = 0
            tv_subtype_title.text = getString(rsId)
            et_content.hint = getString(R.string.fin_applet_fdbk_report_content_hint2)
            tv_img_title.text = getString(R.string.fin_applet_fdbk_report_combine_pic_no_need)
        } else if (type == "complaint") {
            ll_app_info.visibility = View.VISIBLE
            tv_com_desc.visibility = View.VISIBLE
            ll_allow_platform.visibility = View.VISIBLE
            // A complaint cannot be submitted until cb_allow is checked, and unchecking it
            // disables the button again.
            btnSubmit.isEnabled = false
            cb_allow.setOnCheckedChangeListener { _, isChecked ->
                btnSubmit.isEnabled = isChecked
            }
            rsId = R.string.fin_applet_fdbk_complaint_and_report

            tv_type_title.text = getString(R.string.fin_applet_fdbk_report_obj_title)
            questionSubType?.let {
                tv_subtype_title.text = getString(it.label)
            }
            et_content.hint = getString(R.string.fin_applet_fdbk_report_content_hint)
            tv_img_title.text = getString(R.string.fin_applet_fdbk_report_combine_pic_must)
            // 初始化小程序信息
            loadImage(iv_app_icon, finContext.finAppInfo.appAvatar)
            tv_app_name.text = finContext.finAppInfo.appTitle
        } else if (type == "dysfunction") {
            ll_app_info.visibility = View.GONE
            tv_com_desc.visibility = View.GONE
            ll_allow_platform.visibility = View.GONE
            btnSubmit.isEnabled = true
            // dysfunction keeps the default rsId, so its type title and navigation title are the
            // same.
            tv_type_title.text = getString(rsId)
            questionSubType?.let {
                tv_subtype_title.text = getString(it.label)
            }
            et_content.hint = getString(R.string.fin_applet_fdbk_report_content_hint2)
            tv_img_title.text = getString(R.string.fin_applet_fdbk_report_combine_pic_no_need)
        }

        navigationBar.setTitle(getString(rsId))

        // Three columns, so four cells wrap onto a second row.
        rv_question_imgs.layoutManager = GridLayoutManager(this, 3)
        adapter.register(
            FeedbackQuestionImg::class.java,
            ImageAdapter(this,
                {
                    // Tapping an image opens the preview. Tapping the placeholder opens the
                    // picker.
                    if (it.isImg) {
                        previewImage(it)
                    } else {
                        chooseImage()
                    }
                }, {
                    // Delete taps on the placeholder are ignored.
                    if (it.isImg) {
                        files.remove(it)
                        // Going from four images to three brings the placeholder back at the end.
                        // Example: [a, b, c, d] with b removed becomes [a, c, d, add].
                        if (files.size == maxImageCount - 1 && !files.contains(addItem)) {
                            files.add(addItem)
                        }
                        adapter.notifyDataSetChanged()
                        updateImageCount()
                    }
                })
        )
        // Gives the adapter the same list that uploads and deletes change.
        adapter.items = files

        rv_question_imgs.adapter = adapter
    }

    /**
     * Used both as the maximum number of images and as the maximum number of grid cells.
     * updateImageCount writes the same 4 as a literal.
     */
    private val maxImageCount = 4
    private fun chooseImage() {
        val param = JSONObject()
        val sourceTypeArray = JSONArray()
        sourceTypeArray.put("album")
        param.put("sourceType", sourceTypeArray)
        // Asks only for the free slots. Example: one image already uploaded gives a count of 3.
        param.put("count", maxImageCount - countSelectedImages())
        param.put("appId", appId)
        attchmentController?.chooseImage(
            "chooseImage",
            param,
            CameraApi.ApiCallback(this, chooseCallback)
        )
    }

    /**
     * Receives maxImageCount as its limit. tooMuch reports a selection larger than that limit.
     */
    private val chooseCallback: ICallback = object : AttachmentCallback(this, maxImageCount) {
        override fun onFiles(files: List<Attachment>, tooMuch: Boolean) {
            if (tooMuch) {
                showToast(getString(R.string.fin_applet_fdbk_report_img_choose_limit))
            }
            // The oversize toast is skipped when the too-many toast was already shown. Oversize
            // files are dropped in both cases.
            if (!tooMuch && files.any { it.isOversize() }) {
                showToast(getString(R.string.fin_applet_fdbk_report_four_most_one_10mb))
            }
            val fileList = files.filter { !it.isOversize() }.map { it.path }

            // If nothing is left to upload, no dialog opens and no upload starts.
            if (fileList.isEmpty()) return
            showLoadingDialog(R.string.fin_applet_fdbk_report_img_uploading)
            uploadFiles(fileList, 0)
        }

        override fun onResult(result: JSONObject) = Unit
    }

    private fun showToast(
        content: String,
        gravity: Int = Gravity.CENTER or Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    ) {
        // Uses a custom layout so the message appears in the feedback toast view, shown for the
        // long duration.
        val toast = Toast(this)
        val view =
            LayoutInflater.from(this).inflate(R.layout.fin_applet_feedback_toast_view, null)
        view.findViewById<TextView>(R.id.toast_text).text = content
        toast.view = view
        toast.setGravity(gravity, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    private fun showLoadingDialog(resId: Int) {
        // Closes any earlier dialog first, so at most one is tracked and showing.
        dismissLoadingDialog()
        loadingDialog = LoadingDialog(this, appConfig).setMessage(resId)
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun countSelectedImages(): Int {
        return files.count { it.isImg }
    }

    private fun isLogUploadChecked(): Boolean {
        // Checks hasLogFiles again as well as the checkbox state.
        return hasLogFiles() && cb_log.isChecked
    }

    private fun updateImageCount() {
        tv_img_count.text = "${countSelectedImages()}/4"
    }

    private fun hasLogFiles(): Boolean {
        // Returns false when logging is off, whatever files exist.
        if (!FLog.isEnableLog()) return false
        val logFiles = FLog.getLogFiles(appId)
        return !logFiles.isNullOrEmpty()
    }

    private fun uploadLogFile(callback: FinCallback<String>) {
        // Zips the app's logs on a background task into a file named after today's date. Any old
        // file with that name is deleted and created again, so each run starts from an empty file.
        uploadTask = AsyncTaskRunner.supply {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(Date())
            val file = File(getExternalFilesDir(null), "log-$date.zip")
            if (!file.exists()) {
                file.createNewFile()
            } else {
                file.delete()
                file.createNewFile()
            }
            if (FLog.zipCurrentAppLogFile(appId, file)) {
                file
            } else {
                null
            }
        }.then { file: File? ->
            if (file == null) {
                callback.onSuccess("")
                return@then
            }
            // 开始上传文件
            NetDiskManager.instance.compatUploadFile(
                finContext.finAppInfo.finStoreConfig,
                file, {
                    // The zip is deleted after the upload whether it succeeded or failed.
                    file.delete()
                    runOnUiThread {
                        callback.onSuccess(it.id)
                    }
                },
                {
                    file.delete()
                    runOnUiThread {
                        callback.onSuccess("")
                    }
                }
            )
        }.onFailure {
            // A failure anywhere in the task is also reported as success with an empty id, so
            // submitFeedback always runs.
            callback.onSuccess("")
        }.onComplete {
            // Clears the reference once the task ends, so onDestroy has nothing left to cancel.
            uploadTask = null
        }.build()
    }

    private fun previewImage(item: FeedbackQuestionImg) {
        // Lists only real images. Their positions in files match their positions here because the
        // placeholder is always last. Example: files = [a, b, add] and tapping b gives position 1.
        val dataList = files.filter { it.isImg }.map { MediaViewerData(1, it.imgPath, true) }
        val currentPosition = files.indexOf(item)
        MediaViewerActivity.start(
            this,
            appId,
            ArrayList(dataList),
            currentPosition,
            storeDirProvider.getDirForWrite().absolutePath
        )
    }

    companion object {
        private const val TAG = "FeedBackSubmitActivity"

        /**
         * appId is written under both "FeedBackAppletActivity" and "fin_app_id". subType defaults
         * to empty, which only proSuggestion can accept.
         */
        fun start(
            context: Context,
            type: String,
            appId: String,
            subType: String = ""
        ) {
            context.startActivity(
                IntentBuilder.build(
                    context,
                    FeedBackSubmitActivity::class.java,
                    "QUESTION_TYPE" to type,
                    "FeedBackAppletActivity" to appId,
                    "QUESTION_SUB_TYPE_KEY" to subType,
                    "fin_app_id" to appId
                )
            )
        }
    }
}
