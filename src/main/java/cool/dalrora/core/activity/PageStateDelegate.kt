/*
 * Declares an empty abstract class with no members for subclasses to extend.
 */
package cool.dalrora.core.activity

abstract class PageStateDelegate
