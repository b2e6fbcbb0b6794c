/*
 * Posted after the relationship (follow/block) with a chat partner changed.
 */
package cool.dingstock.appbase.entity.event.im

class RelationshipChangeEvent
