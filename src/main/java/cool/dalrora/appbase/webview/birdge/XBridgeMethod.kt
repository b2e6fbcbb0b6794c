/*
 * Declares an annotation with no parameters, so it can only mark what it is applied to.
 */
package cool.dalrora.appbase.webview.birdge

annotation class XBridgeMethod
