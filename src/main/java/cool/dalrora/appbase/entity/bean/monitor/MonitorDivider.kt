/*
 * Declares an empty class with no fields or methods.
 */
package cool.dalrora.appbase.entity.bean.monitor

class MonitorDivider
