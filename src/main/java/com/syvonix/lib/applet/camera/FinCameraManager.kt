/*
 * The camera manager of an applet screen, by the name page components use for it.
 */
package com.syvonix.lib.applet.camera

typealias FinCameraManager = CameraManager
