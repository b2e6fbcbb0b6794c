/*
 * The monitor index page that MonitorIndexActivity hosts: it shows the recommended monitor
 * categories and channels (MonitorRecommendFragment) in its own container.
 */
package cool.dingstock.monitor.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import cool.dingstock.monitor.R
import cool.dingstock.monitor.ui.recommend.MonitorRecommendFragment

class MonitorIndexFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = R.id.monitor_index_container }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.monitor_index_container, MonitorRecommendFragment())
                .commit()
        }
    }
}
