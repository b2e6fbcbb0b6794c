/*
 * The message index page (MessageActivity shows it): the user's notices by kind
 * (ImNotificationIndexFragment). messageActivity tells it it is shown as a page of its own.
 */
package cool.dingstock.im.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import cool.dingstock.im.R

class IMHomeIndexFragment : Fragment() {

    /** Shown by MessageActivity rather than as a home tab. */
    var messageActivity: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = R.id.im_home_index_container }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.im_home_index_container, ImNotificationIndexFragment())
                .commit()
        }
    }
}
