/*
 * A small particle system drawn over the activity: emit(view, perSecond, interpolator) sends
 * pieces out from the view's centre for the emitter's duration, each with a speed and angle from
 * the given ranges, a constant acceleration, a spin, a scale, and a fade-out at the end of its life.
 * At most maxParticles pieces are alive at once; the overlay removes itself when all are gone.
 */
package cool.dingstock.appbase.widget.leonids

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * The setters only store values that newParticle and Overlay read later, so they must be called
 * before emit to affect its pieces. Live pieces sit in particles, which emit's update listener
 * fills and prunes and which the Overlay draws.
 */
class ParticleEmitter(
    private val activity: Activity,
    private val maxParticles: Int,
    private val drawables: List<Drawable>,
    private val timeToLive: Long
) {
    /**
     * With these defaults a piece has scale 1, speed 0 and no spin, so it stays at the centre
     * unless setAcceleration gives it a drift. The default angle of 90 points down.
     */
    private var minScale = 1f
    private var maxScale = 1f
    private var minSpeed = 0f
    private var maxSpeed = 0f
    private var minAngle = 0
    private var maxAngle = 360
    private var acceleration = 0f
    private var accelerationAngle = 90
    private var minRotation = 0f
    private var maxRotation = 0f
    private var fadeOutMillis = 0L
    private var fadeOutInterpolator: Interpolator = LinearInterpolator()

    /**
     * Holds only the launch values; Overlay works out the position, spin and fade from bornAt on
     * every frame.
     */
    private class Particle(
        val drawable: Drawable, val startX: Float, val startY: Float, val vx: Float, val vy: Float,
        val ax: Float, val ay: Float, val rotationSpeed: Float, val scale: Float, val bornAt: Long
    )

    private val particles = ArrayList<Particle>()

    fun setScaleRange(min: Float, max: Float) {
        minScale = min; maxScale = max
    }

    /** Speed in pixels per millisecond, angles in degrees (0 = right, 90 = down). */
    fun setSpeedAndAngleRange(minSpeed: Float, maxSpeed: Float, minAngle: Int, maxAngle: Int) {
        this.minSpeed = minSpeed; this.maxSpeed = maxSpeed
        this.minAngle = minAngle; this.maxAngle = maxAngle
    }

    /** Acceleration in pixels per ms², towards the angle in degrees. */
    fun setAcceleration(value: Float, angle: Int) {
        acceleration = value; accelerationAngle = angle
    }

    /** Spin in degrees per second. */
    fun setRotationRange(min: Float, max: Float) {
        minRotation = min; maxRotation = max
    }

    fun setFadeOut(millis: Long, interpolator: Interpolator) {
        fadeOutMillis = millis; fadeOutInterpolator = interpolator
    }

    /**
     * Picks a uniform value from a up to b. When b is not above a the result is always a. For
     * example, between(2f, 6f) with nextFloat 0.25 gives 3.
     */
    private fun between(a: Float, b: Float) = if (b > a) a + Random.nextFloat() * (b - a) else a

    /**
     * Emits perSecond pieces a second from the centre of the view during the time to live; the
     * interpolator shapes the emission rate over that time.
     */
    fun emit(view: View, perSecond: Int, interpolator: Interpolator) {
        if (drawables.isEmpty()) return
        val root = activity.window.decorView as? ViewGroup ?: return
        val loc = IntArray(2)
        // The overlay fills the decor view from the window's origin, so window coordinates match
        // its own. A 40×60 view at (100, 200) gives the centre (120, 230).
        view.getLocationInWindow(loc)
        val cx = loc[0] + view.width / 2f
        val cy = loc[1] + view.height / 2f
        val overlay = Overlay(activity)
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Pieces are born only during the first timeToLive. The second one lets a piece born just
        // before emission stops live out its full time.
        val total = timeToLive * 2
        var emitted = 0
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(total)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { anim ->
            val now = anim.currentPlayTime
            if (now < timeToLive) {
                val progress = interpolator.getInterpolation(now / timeToLive.toFloat())
                // Counts the pieces owed so far. With perSecond 30, timeToLive 2000 and a linear
                // interpolator, progress at 1000 ms is 0.5 and due is 0.5 × 30 × 2000 / 1000 = 30,
                // reaching 60 by the end of emission.
                val due = (progress * perSecond * timeToLive / 1000f).toInt()
                // When maxParticles stops the loop, emitted falls behind due, so the skipped
                // pieces are born on later frames as old ones die.
                while (emitted < due && particles.size < maxParticles) {
                    particles.add(newParticle(cx, cy, now))
                    emitted++
                }
            }
            particles.removeAll { now - it.bornAt > timeToLive }
            overlay.now = now
            overlay.invalidate()
            // Cancels early once emission is over and nothing is left alive. Cancelling also leads
            // to onAnimationEnd, so the overlay is removed on both paths.
            if (now >= timeToLive && particles.isEmpty()) anim.cancel()
        }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                particles.clear()
                root.removeView(overlay)
            }
        })
        animator.start()
    }

    private fun newParticle(cx: Float, cy: Float, now: Long): Particle {
        val speed = between(minSpeed, maxSpeed)
        // The angle is picked in degrees and turned into radians. Because y grows downward, 90
        // gives vx 0 and vy equal to the speed.
        val angle = Math.toRadians(between(minAngle.toFloat(), maxAngle.toFloat()).toDouble())
        val accAngle = Math.toRadians(accelerationAngle.toDouble())
        // Each piece gets its own drawable from constantState, so its bounds and alpha leave the
        // others alone. A drawable without a constant state falls back to drawables[0] itself.
        return Particle(
            drawable = drawables[Random.nextInt(drawables.size)].constantState?.newDrawable()?.mutate()
                ?: drawables[0],
            startX = cx, startY = cy,
            vx = (speed * cos(angle)).toFloat(), vy = (speed * sin(angle)).toFloat(),
            ax = (acceleration * cos(accAngle)).toFloat(), ay = (acceleration * sin(accAngle)).toFloat(),
            rotationSpeed = between(minRotation, maxRotation),
            scale = between(minScale, maxScale),
            bornAt = now
        )
    }

    private inner class Overlay(context: Context) : View(context) {
        var now = 0L

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            for (p in particles) {
                // t is the age in ms, and the position follows start + v·t + a·t²/2. For example,
                // vx 0.2 with ax 0 moves a piece 100 px right after 500 ms.
                val t = (now - p.bornAt).toFloat()
                val x = p.startX + p.vx * t + p.ax * t * t / 2f
                val y = p.startY + p.vy * t + p.ay * t * t / 2f
                val left = timeToLive - (now - p.bornAt)
                // The fade applies only in the last fadeOutMillis of a piece's life. With 500, 250
                // ms left and a linear interpolator, alpha is 1 − 0.5 = 0.5.
                val alpha = if (fadeOutMillis > 0 && left < fadeOutMillis) {
                    1f - fadeOutInterpolator.getInterpolation(1f - left / fadeOutMillis.toFloat())
                } else 1f
                // Intrinsic sizes are -1 for drawables without one, so such sizes count as 1 px
                // before scaling.
                val w = (p.drawable.intrinsicWidth.coerceAtLeast(1) * p.scale).toInt()
                val h = (p.drawable.intrinsicHeight.coerceAtLeast(1) * p.scale).toInt()
                canvas.save()
                // rotationSpeed is in degrees per second and t is in ms, hence the division. save
                // and restore keep one piece's rotation from reaching the next.
                canvas.rotate(p.rotationSpeed * t / 1000f, x, y)
                p.drawable.setBounds((x - w / 2f).toInt(), (y - h / 2f).toInt(), (x + w / 2f).toInt(), (y + h / 2f).toInt())
                p.drawable.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
                p.drawable.draw(canvas)
                canvas.restore()
            }
        }
    }
}
