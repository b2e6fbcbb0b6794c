/*
 * Fires a one-shot particle burst from a view through a ParticleEmitter. The emitter is configured
 * with scale, speed and angle, acceleration, rotation and fade-out ranges before emit is called on
 * the view.
 */
package cool.dingstock.appbase.widget.leonids

import android.app.Activity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import particles.ParticleDrawables

fun View.burst(duration:Long) {
    // If the view's context is not an Activity, this cast throws a ClassCastException.
    val activity = context as Activity
    val particleEmitter = ParticleEmitter(activity,100,ParticleDrawables.getDrawables(), duration)
    particleEmitter.setScaleRange(0.7f, 1.3f)
    particleEmitter.setSpeedAndAngleRange(0.5F, 1f, 180, 280)
    particleEmitter.setAcceleration(0.002F, 90)
    particleEmitter.setRotationRange(90f, 180f)
    particleEmitter.setFadeOut(200, AccelerateInterpolator())
    particleEmitter.emit(this, 10, DecelerateInterpolator())
}
