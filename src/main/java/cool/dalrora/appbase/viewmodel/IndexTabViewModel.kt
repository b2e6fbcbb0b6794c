/*
 * Holds the selected home tab, starting on MONITOR when MonitorTabFirstSetting.monitorTabFirst is
 * true, otherwise HOME.
 */
package cool.dalrora.appbase.viewmodel

import settings.monitor.MonitorSettings.MonitorTabFirstSetting

/**
 * @Describe ： 首页tab viewmodel
 */
class IndexTabViewModel {
    var currentTab = if (MonitorTabFirstSetting.monitorTabFirst) {
        EIndexTab.MONITOR
    } else {
        EIndexTab.HOME
    }

}
