/*
 * Posted when the user's VIP state changed.
 */
package cool.dingstock.appbase.entity.event.update

data class EventUserVipChange(val isChange: Boolean)
