/*
 * Describes camera-id lookup over a generic id type: an implementation reports one front id, one
 * back id and the current id. CameraIdUtils counts an id as available only if it equals the front
 * or back id.
 */
package com.syvonix.lib.applet.camera3

interface CameraIdProvider<ID> {

    data class AvailableCameraIds<ID>(val facingFront: ID, val facingBack: ID) {
        /** The back camera (pair form: first = back, second = front). */
        val first: ID get() = facingBack

        /** The front camera. */
        val second: ID get() = facingFront
    }

    companion object

    fun getAvailableCameraIds(): AvailableCameraIds<ID>

    fun getCurrentCameraId(): ID

    fun isCameraIdAvailable(id: ID): Boolean

    object CameraIdUtils {
        fun <ID> isCurrentIdAvailable(provider: CameraIdProvider<ID>): Boolean {
            return provider.isCameraIdAvailable(provider.getCurrentCameraId())
        }

        fun <ID> isIdAvailable(provider: CameraIdProvider<ID>, id: ID): Boolean {
            return provider.getAvailableCameraIds().facingBack == id ||
                    provider.getAvailableCameraIds().facingFront == id
        }
    }
}
