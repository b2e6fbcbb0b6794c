/*
 * Declares LoginControllerHolder, a singleton object with no members or state of its own.
 */
package app.login

object LoginControllerHolder
