/*
 * Posted after a circle post was published or changed, so lists refresh.
 */
package cool.dingstock.appbase.entity.event.circle

class EventCircleChange
