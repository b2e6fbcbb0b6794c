/*
 * Empty class with no data; two instances are equal only when they are the same object.
 */
package cool.dalrora.appbase.entity.event.shop

class EventShopFilter {
}
