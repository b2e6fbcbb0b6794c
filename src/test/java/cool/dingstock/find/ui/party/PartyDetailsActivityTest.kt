/*
 * Opens the party page through the app's router and checks two cases: an id leads to the party's
 * title and then its description, and a link with no id finishes the activity straight away.
 */
package cool.dingstock.find.ui.party

import cool.dingstock.find.FindTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A party (活动) page, opened by the link the discover page's party card opens. */
@RunWith(RobolectricTestRunner::class)
class PartyDetailsActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    @Test
    fun thePartyLinkShowsThePartysTitleAndDescription() {
        val screen = FindTestSupport.open("/community/partyDetails?id=act1")
        assertTrue(screen is PartyDetailsActivity)
        // The title comes from a network reply, so the test waits for it before it checks the
        // description.
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "夏日穿搭大赛") }
        assertTrue(FindTestSupport.texts(FindTestSupport.contentOf(screen)).toString(),
            FindTestSupport.shows(screen, "带话题发帖参与"))
    }

    @Test
    fun aLinkWithoutAPartyIdClosesThePage() {
        val screen = FindTestSupport.open("/community/partyDetails")
        assertTrue(screen.isFinishing)
    }
}
