/*
 * Mounts the content fragment by itself in a plain host activity with a channelId argument and
 * checks which product titles its view shows. Each test calls freshServer() and signIn() before
 * show() commits the fragment, so the fragment's first load already runs with a session.
 */
package cool.dingstock.monitor.fragment

import android.os.Bundle
import cool.dalrora.appbase.entity.bean.config.ChannelBean
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The legacy monitor content page: the products the server holds for its channel, newest first;
 * switching the channel shows that channel's products. No screen of the app hosts it, so a plain
 * activity does.
 */
@RunWith(RobolectricTestRunner::class)
class MonitorContentFragmentTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    private fun show(channelId: String): MonitorContentFragment {
        val fragment = MonitorContentFragment()
        // The channel reaches the fragment only through the "channelId" argument, which is set
        // before the fragment is added so it is present when its lifecycle starts.
        fragment.arguments = Bundle().apply { putString("channelId", channelId) }
        val host = MonitorTestSupport.host()
        // commitNow() attaches the fragment synchronously, so requireView() does not throw right
        // after show() returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun showsTheChannelsProducts() {
        val fragment = show("ch-snkrs")
        val root = fragment.requireView()
        MonitorTestSupport.awaitShows(root, "Dunk Low Panda 补货")
        MonitorTestSupport.awaitShows(root, "AJ1 Chicago 少量补货")
        // This negative check runs only after both snkrs titles have appeared, so it reads a
        // filled list and not an empty one.
        assertFalse(MonitorTestSupport.shows(root, "Yeezy 350 Bone 预告"))
    }

    @Test
    fun changingTheChannelShowsItsProducts() {
        val fragment = show("ch-snkrs")
        val root = fragment.requireView()
        MonitorTestSupport.awaitShows(root, "Dunk Low Panda 补货")
        // The channel is switched on the live fragment rather than on a new one, so the rows
        // already shown must be replaced.
        fragment.onChannelChanged(ChannelBean("ch-adidas", "adidas 官网"))
        MonitorTestSupport.awaitShows(root, "Yeezy 350 Bone 预告")
        // Waiting for the old title to vanish shows that the list was replaced and not appended
        // to.
        MonitorTestSupport.waitUntil { !MonitorTestSupport.shows(root, "Dunk Low Panda 补货") }
        MonitorTestSupport.awaitShows(root, "adidas 官网")
    }
}
