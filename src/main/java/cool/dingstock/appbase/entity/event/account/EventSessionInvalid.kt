/*
 * Posted when the login session is no longer valid.
 */
package cool.dingstock.appbase.entity.event.account

class EventSessionInvalid
