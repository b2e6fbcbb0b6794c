/*
 * Opens the app's full-screen picture preview (DCPreviewActivity) over a list of pictures, at a
 * given position. Pictures without a url are left out.
 */
package imageloader

import android.content.Context
import android.content.Intent
import cool.dingstock.appbase.entity.bean.upload.ImageEntity
import cool.dingstock.appbase.widget.preview.DCPreviewActivity
import imagepreview.ImagePreviewInfo

class ImagePreviewer {

    /** Previews the pictures' urls, opening at position. */
    fun previewAt(context: Context, position: Int, images: List<ImageEntity>) {
        open(context, images.mapNotNull { it.url }, position)
    }

    /** Previews the pictures, opening at the first. */
    fun preview(context: Context, images: List<ImagePreviewInfo>) {
        open(context, images.mapNotNull { it.url }, 0)
    }

    private fun open(context: Context, urls: List<String>, position: Int) {
        if (urls.isEmpty()) return
        val intent = Intent(context, DCPreviewActivity::class.java)
            .putStringArrayListExtra(DCPreviewActivity.KEY_IMAGES, ArrayList(urls))
            .putExtra(DCPreviewActivity.KEY_POSITION, position.coerceIn(0, urls.size - 1))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
