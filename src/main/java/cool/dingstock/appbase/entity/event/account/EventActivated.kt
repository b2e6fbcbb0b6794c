/*
 * Posted when the account gets activated.
 */
package cool.dingstock.appbase.entity.event.account

class EventActivated
