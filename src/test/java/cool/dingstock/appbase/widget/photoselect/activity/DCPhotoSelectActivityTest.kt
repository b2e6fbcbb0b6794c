/*
 * Opens DCPhotoSelectActivity by its route on a fresh server. Photos is registered as the content
 * provider for the media authority and answers every query with two rows backed by real PNG files.
 * pickerWithTwoPhotos grants storage permissions, registers that provider, opens the picker and
 * waits for the grid's three items: the camera cell plus two photos. The tests check the title-bar
 * texts, that a tap on the second photo opens the preview pager at index 1 of 2, and that cells
 * and thumbnails are square quarters of the grid's width.
 */
package cool.dingstock.appbase.widget.photoselect.activity

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.R
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The photo picker: opened through its route it shows its title bar and its done text apart. */
@RunWith(RobolectricTestRunner::class)
class DCPhotoSelectActivityTest {

    /** The phone's media store: two photos of one album, in the columns the picker asks for. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the selection, arguments and sort, so every query returns the same two rows. Row
         * values fill the projection's columns by position, and MatrixCursor.addRow throws if the
         * projection does not have exactly five columns.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply {
                for (i in 1..2) {
                    // Each query rewrites 40x30 PNG files in the cache directory, so every path
                    // the picker reads points at a decodable image.
                    val f = File(context!!.cacheDir, "p$i.png")
                    f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // The id is 1 or 2 as a Long; both rows share the same last two values.
                    addRow(arrayOf<Any>(i.toLong(), f.path, f.name, "b1", "相机"))
                }
            }
        /**
         * Only query is exercised; the other operations return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun itsRouteShowsThePicker() {
        PostTestSupport.freshServer()
        val screen = PostTestSupport.open("/common/select")
        assertTrue(screen is DCPhotoSelectActivity)
        val content = PostTestSupport.contentOf(screen)
        PostTestSupport.awaitShows(content, "完成")
        // the title bar's preview action names itself
        assertTrue(PostTestSupport.shows(content, "预览"))
        PostTestSupport.assertTextsApart(content)
    }

    /** The picker over the phone's two photos, once its grid lists them after its camera cell. */
    private fun pickerWithTwoPhotos(): Pair<android.app.Activity, RecyclerView> {
        PostTestSupport.freshServer()
        // The permissions are granted before the picker opens, so it can query the media store
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers Photos under the authority media.
        Robolectric.setupContentProvider(Photos::class.java, "media")
        val screen = PostTestSupport.open("/common/select")
        val grid = screen.findViewById<RecyclerView>(R.id.common_photo_select_rv)
        // Three items means the camera cell then the two photos; the wait covers the picker's
        // asynchronous load.
        PostTestSupport.waitUntil { grid.adapter!!.itemCount == 3 }
        return screen to grid
    }

    @Test
    fun aTapOnAPhotoPreviewsThePhotos() {
        val (screen, grid) = pickerWithTwoPhotos()
        // Layout gives the grid attached children to click.
        PostTestSupport.layout(PostTestSupport.contentOf(screen))
        // Child 0 is the camera cell, so child 2 is the second photo, and the preview therefore
        // opens on index 1 of 2.
        grid.getChildAt(2).performClick()
        val preview = PostTestSupport.startedFrom(screen)
        assertTrue(preview is DCPhotoSelectPreviewActivity && !preview.isFinishing)
        val pager = preview.findViewById<androidx.viewpager.widget.ViewPager>(R.id.common_activity_photo_select_preview_pv)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun itListsThePhonesPhotosInFilledSquareCellsAfterItsCameraCell() {
        val (screen, grid) = pickerWithTwoPhotos()
        val content = PostTestSupport.contentOf(screen)
        PostTestSupport.awaitShows(content, "拍照")
        // the folder list stays closed until asked for
        assertEquals(View.GONE, screen.findViewById<View>(R.id.common_photo_select_directory_layer).visibility)
        for (i in 0 until 3) {
            val cell = grid.getChildAt(i)
            // Four columns: each cell is a quarter of the grid's width and is as tall as it is
            // wide.
            assertEquals(grid.width / 4, cell.width)
            assertEquals(cell.width, cell.height)
        }
        val thumb = grid.getChildAt(1).findViewById<View>(R.id.common_item_photo_iv)
        assertEquals(thumb.width, thumb.height)
        // The square thumbnail fills its cell to within 10 px of the cell's width.
        assertTrue(thumb.width >= grid.width / 4 - 10)
    }
}
