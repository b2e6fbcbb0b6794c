/*
 * Drives the image picker end to end under Robolectric. A fake media-store provider serves three
 * images, and a plain FragmentActivity starts the picker through the ImagePicker builders. The
 * test builds MultiImagePickerActivity from the intent the host started, toggles items, and hands
 * the picker's result back to the host so the Result listener gets items or an error. The
 * provider's rows sit in its companion and are rewritten in setUp, because Robolectric creates the
 * provider instance itself.
 */
package cool.dingstock.imagepicker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import cool.dingstock.imagepicker.activity.MultiImagePickerActivity
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.bean.MimeType
import cool.dingstock.imagepicker.bean.PickerError
import cool.dingstock.imagepicker.custom.CustomImgPickerPresenter
import cool.dingstock.imagepicker.data.OnImagePickCompleteListener2
import cool.dingstock.uicommon.UicTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {

    /** The device's media store: three images (one a GIF), newest first as the picker asks. */
    class FakeMediaProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns only the rows whose MIME column (index 3) is among the selection arguments after
         * the first, which is dropped. For example, args of anything followed by "image/png" yield
         * c.png and a.png. With null args nothing matches.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val wanted = args?.drop(1)?.toSet() ?: emptySet()
            for (row in rows) {
                // Each projected column is looked up by name in COLUMNS, so any projection order
                // works; a column not in COLUMNS gets index -1 and the row access throws.
                if (row[3] in wanted) cursor.addRow(projection!!.map { col -> row[COLUMNS.indexOf(col)] })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            val COLUMNS = listOf(
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT
            )
            /**
             * Static and mutable so setUp can fill it before the picker's query reaches the
             * provider Robolectric created.
             */
            var rows: List<Array<Any?>> = emptyList()
        }
    }

    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        // Registered under the "media" authority, the one MediaStore content URIs use, so the
        // picker's queries land here.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        val dir = File(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "pics").apply { mkdirs() }
        // Writes real PNG files so every DATA path points to a decodable image; b.gif is PNG data
        // too, and only its MIME column marks it a GIF.
        fun png(name: String, w: Int, h: Int): String {
            val f = File(dir, name)
            FileOutputStream(f).use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            return f.absolutePath
        }
        // The ids descend 3, 2, 1, giving the newest-first order the picker would get from a
        // sorted query.
        FakeMediaProvider.rows = listOf(
            arrayOf(3L, png("c.png", 400, 200), "c.png", "image/png", 400, 200),
            arrayOf(2L, png("b.gif", 10, 10), "b.gif", "image/gif", 10, 10),
            arrayOf(1L, png("a.png", 100, 300), "a.png", "image/png", 100, 300),
        )
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Keeps whichever callback fires, so a test can check either the picked items or the error.
     */
    private class Result : OnImagePickCompleteListener2 {
        var items: ArrayList<ImageItem>? = null
        var error: PickerError? = null
        override fun onImagePickComplete(items: ArrayList<ImageItem>) { this.items = items }
        override fun onPickFailed(error: PickerError) { this.error = error }
    }

    /** Opens the picker screen the host started, with the grid loaded. */
    private fun openPicker(): Pair<android.content.Intent, MultiImagePickerActivity> {
        // The picker is started for a result, and Robolectric only records the start, so the test
        // builds the activity itself from that intent.
        val started = shadowOf(host).nextStartedActivityForResult
        assertNotNull("the picker was not started", started)
        assertEquals(MultiImagePickerActivity::class.java.name, started.intent.component?.className)
        val picker = Robolectric.buildActivity(MultiImagePickerActivity::class.java, started.intent).setup().get()
        // Items load off the main path, so the grid is awaited before any toggle.
        UicTestSupport.waitUntil { picker.items.isNotEmpty() }
        return started.intent to picker
    }

    /**
     * Hands the picker's result code and intent to the host, matched to the original request,
     * which is how the listener gets called.
     */
    private fun deliver(request: android.content.Intent, picker: Activity) {
        val shadow = shadowOf(picker)
        shadowOf(host).receiveResult(request, shadow.resultCode, shadow.resultIntent)
    }

    @Test
    fun aMultiPickListsTheWantedTypesAndReturnsThePickedItems() {
        val result = Result()
        // GIF is filtered out and the camera cell is hidden, so the grid holds c.png and a.png
        // only.
        ImagePicker.withPresenter(CustomImgPickerPresenter()).setMaxCount(2).setColumnCount(4)
            .mimeTypes(MimeType.ofImage()).filterMimeTypes(MimeType.GIF).showCamera(false)
            .start(host, result)
        val (request, picker) = openPicker()
        assertEquals(listOf("c.png", "a.png"), picker.items.map { it.displayName })
        // A toggle that is accepted returns 0; a.png is picked first, then c.png.
        assertEquals(0, picker.toggle(picker.items[1]))
        assertEquals(0, picker.toggle(picker.items[0]))
        picker.complete()
        assertEquals(ImagePicker.RESULT_CODE_PICKED, shadowOf(picker).resultCode)
        deliver(request, picker)
        // The result follows pick order, not grid order: a.png, then c.png.
        assertEquals(listOf("a.png", "c.png"), result.items?.map { it.displayName })
    }

    @Test
    fun aFullSelectionBlocksMoreItems() {
        // With no GIF filter all three rows are listed; the third pick meets the max count of 2.
        ImagePicker.with(CustomImgPickerPresenter()).maxCount(2).mimeTypes(MimeType.ofImage()).start(host, Result())
        val (_, picker) = openPicker()
        picker.toggle(picker.items[0])
        picker.toggle(picker.items[1])
        // The rejected toggle returns 2, the same number as the max count, shows the limit toast
        // and leaves the selection unchanged.
        assertEquals(2, picker.toggle(picker.items[2]))
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast())
        assertEquals(2, picker.selected.size)
        // Unpicking frees a place.
        picker.toggle(picker.items[0])
        assertEquals(0, picker.toggle(picker.items[2]))
    }

    @Test
    fun backCancelsThePick() {
        val result = Result()
        ImagePicker.withPresenter(CustomImgPickerPresenter()).start(host, result)
        val (request, picker) = openPicker()
        // Back leaves the picker with RESULT_CANCELED, which the listener then receives as
        // PickerError.CANCEL.
        picker.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        deliver(request, picker)
        assertEquals(PickerError.CANCEL, result.error)
    }

    @Test
    fun aCroppedPickCropsTheImageToTheRatio() {
        val result = Result()
        // With max 1, preview off and a 1:1 crop ratio, a single toggle goes straight to cropping
        // and finishes the picker.
        ImagePicker.withPresenter(CustomImgPickerPresenter()).setMaxCount(1).mimeTypes(MimeType.ofImage())
            .filterMimeTypes(MimeType.GIF).setPreview(false).setCropRatio(1, 1).cropRectMargin(120)
            .cropStyle(1).cropGapBackgroundColor(0)
            .cropAndStart(host) { result.items = it }
        val (request, picker) = openPicker()
        picker.toggle(picker.items.first { it.displayName == "c.png" })
        assertTrue(picker.isFinishing)
        deliver(request, picker)
        val cropUrl = result.items!![0].cropUrl
        assertTrue(File(cropUrl).exists())
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(cropUrl, opts)
        // c.png is 400 by 200, so equal decoded bounds show the 1:1 crop was applied to the file
        // at cropUrl.
        assertEquals(opts.outWidth, opts.outHeight)
    }
}
