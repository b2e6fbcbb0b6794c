/*
 * Comment view model of the region raffle pages: the circle comment model, with its APIs injected
 * by MonitorComponent.
 */
package cool.dingstock.monitor.ui.regoin.comment

import cool.dingstock.monitor.dagger.MonitorApiHelper
import cool.dingstock.post.comment.CircleCommentBaseVM

class HomeRaffleCommentVM : CircleCommentBaseVM() {

    init {
        MonitorApiHelper.apiMonitor.injectHomeRaffleCommentVM(this)
    }
}
