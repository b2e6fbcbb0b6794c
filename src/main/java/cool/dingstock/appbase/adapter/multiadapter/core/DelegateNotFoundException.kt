/*
 * Thrown when an item's class has no registered delegate or binder. The message names that class.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

class DelegateNotFoundException(clazz: Class<*>) :
        RuntimeException("Have you registered the ${clazz.name} type and its delegate or binder?")
