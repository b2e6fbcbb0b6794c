/*
 * Bottom sheet that previews a local video before sharing, showing a still frame, the duration, a
 * reward line, and play, decline and share actions. The host must set videoPath and amount before
 * the view is created, because initDataEvent reads them only once. noGiveClick and
 * onShareClickListener are host callbacks, and the share listener is dropped when the view is
 * destroyed.
 */
package cool.dingstock.bp.ui.dialog

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import cool.dingstock.appbase.constant.CommonConstant
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.BpShareDouYinDialogLayoutBinding
import router.RouteBuilder

class BpShareDouYinDialog :
    BaseBottomFullViewBindingFragment<BpShareDouYinDialogLayoutBinding>() {

    var amount: String = ""
    /**
     * Used for both the thumbnail and the duration, and passed as the local_video_path extra when
     * the play icon opens the video view.
     */
    var videoPath: String = ""
    private var parentLayer: ConstraintLayout? = null
    private var contentLayer: ConstraintLayout? = null
    private var imagePlay: ImageView? = null
    private var notGiveTv: TextView? = null
    private var videoIv: ImageView? = null
    private var videoTimeTv: TextView? = null
    private var amountTv: TextView? = null
    private var shareLayer: ConstraintLayout? = null
    var noGiveClick: (() -> Unit)? = null
    var onShareClickListener: View.OnClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun initDataEvent() {
        parentLayer = viewBinding.root.findViewById(R.id.parent_layer)
        contentLayer = viewBinding.root.findViewById(R.id.content_layer)
        imagePlay = viewBinding.root.findViewById(R.id.play_icon)
        notGiveTv = viewBinding.root.findViewById(R.id.not_give_tv)
        videoIv = viewBinding.root.findViewById(R.id.video_iv)
        videoTimeTv = viewBinding.root.findViewById(R.id.video_time_tv)
        amountTv = viewBinding.root.findViewById(R.id.reward_amount_tv)
        shareLayer = viewBinding.root.findViewById(R.id.share_layer)

        imagePlay?.setOnClickListener {
            context?.let {
                RouteBuilder(it, CommonConstant.Uri.VIDEO_VIEW)
                    .putExtra("local_video_path", videoPath)
                    .start()
            }
        }

        // The sheet is dismissed before the callback runs.
        notGiveTv?.setOnClickListener {
            dismiss()
            noGiveClick?.invoke()
        }
        amountTv?.text = "奖励$amount"
        val metadataRetriever = MediaMetadataRetriever()
        var s: String? = null
        try {
            metadataRetriever.setDataSource(videoPath)
            s = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val bitmap = metadataRetriever.frameAtTime
            videoIv?.setImageBitmap(bitmap)
        } catch (e: Exception) {

        } finally {
            metadataRetriever.release()
        }
        // The duration text and the share click handler are both set only when a duration was
        // read, so without one the share layer does not respond.
        if (!TextUtils.isEmpty(s)) {
            try {
                // Duration is in milliseconds; split it into hours, minutes and seconds
                val seconds = s?.toLong() ?: 0L
                // For example, 3725000 ms gives hh 1, mm 2 (125000 / 60000) and ss 5 (5000 /
                // 1000), which is shown as 1小时2分钟5秒.
                val hh = seconds / (1000 * 60 * 60)
                val mm = seconds % (1000 * 60 * 60) / (1000 * 60)
                val ss = seconds % (1000 * 60) / 1000
                // Zero hours or minutes are left out, but seconds always appear, so 60000 ms reads
                // 1分钟0秒.
                var h = if (hh == 0L) ""  else "${hh}小时"
                var m = if (mm == 0L) ""  else "${mm}分钟"
                var s = if (ss == 0L) "0秒"  else "${ss}秒"
                videoTimeTv?.text = h + m + s
            } catch (e: Exception) {

            }
            shareLayer?.setOnShakeProofClickListener {
                onShareClickListener?.onClick(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this stops the destroyed view from holding the host's listener, so a host that
        // reuses this instance must set it again.
        onShareClickListener = null
    }

    fun setNoGive(noGive: () -> Unit) {
        this.noGiveClick = noGive
    }
}
