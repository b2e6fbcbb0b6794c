/*
 * Asks the open topic list to load again.
 */
package cool.dingstock.appbase.entity.event.circle

class EventRefreshPage
