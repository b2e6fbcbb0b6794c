/*
 * Opens the country-code picker and checks its list. The list starts with more than ten countries
 * and narrows to one on a search by name or by dialling code. A tap on a row finishes the screen
 * with RESULT_OK and the code under KEY_CODE.
 */
package cool.mobile.account.ui.country

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cool.dingstock.mine.MineTestSupport
import cool.mobile.account.R
import cool.mobile.account.country.CountryListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The country-code picker: the app's country list, the search, and the code it returns. */
@RunWith(RobolectricTestRunner::class)
class CountryPickerActivityTest {

    @Test
    fun searchNarrowsTheListAndATapReturnsTheCode() {
        val screen = MineTestSupport.launch(Intent(ApplicationProvider.getApplicationContext(), CountryPickerActivity::class.java))
        val list = screen.findViewById<CountryListView>(R.id.account_country_picker_lv)
        assertTrue(list.shownCountries().size > 10)
        // Typing in the search field filters the list at once, with no wait, down to the one
        // match.
        screen.findViewById<EditText>(R.id.account_country_picker_search_edit).setText("日本")
        assertEquals(listOf("日本"), list.shownCountries().map { it.name })

        // The content is laid out first so that adapter position 0 has a view holder to click.
        MineTestSupport.layout(MineTestSupport.contentOf(screen))
        val row: RecyclerView.ViewHolder = list.findViewHolderForAdapterPosition(0)!!
        row.itemView.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The code comes back as the string 81, without a plus sign.
        assertEquals("81", shadowOf(screen).resultIntent.getStringExtra(CountryPickerActivity.KEY_CODE))
    }

    @Test
    fun searchByCode() {
        val screen = MineTestSupport.launch(Intent(ApplicationProvider.getApplicationContext(), CountryPickerActivity::class.java))
        val list = screen.findViewById<CountryListView>(R.id.account_country_picker_lv)
        // filter called directly with digits matches on the code rather than the name.
        list.filter("852")
        assertEquals(listOf("中国香港"), list.shownCountries().map { it.name })
    }
}
