/*
 * Extensions for views, text fields, cards and view bindings. fadeIn and fadeOut animate alpha
 * over 300 ms and share a boolean tag under R.id.view_enable_show that records the latest
 * requested state. Because of that tag, a fade-out that ends after a later fade-in leaves the view
 * shown. The binding helpers call the generated VB class's static inflate or bind through
 * reflection. The activity and dialog variants also set the inflated root as the content view on
 * first access.
 */
package cool.dingstock.appbase.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cool.dingstock.appbase.R

fun View.fadeIn() {
    // A view that is already visible is snapped to full opacity with no animation; setting the tag
    // true still makes any fade-out in progress skip its hide.
    if (visibility == View.VISIBLE) {
        visibility = View.VISIBLE
        setTag(R.id.view_enable_show, true)
        alpha = 1f
        return
    }
    clearAnimation()
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    animator.duration = 300
    animator.start()
    visibility = View.VISIBLE
    setTag(R.id.view_enable_show, true)
}

fun View.fadeOut() {
    if (visibility == View.GONE) {
        return
    }
    val tag = getTag(R.id.view_enable_show)
    // A false tag means a fade-out was started and no fade-in followed, so a repeat call doesn't
    // restart it; a never-set tag reads null and proceeds.
    if (tag == false) {
        return
    }
    clearAnimation()
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    animator.duration = 300
    animator.start()
    setTag(R.id.view_enable_show, false)
    animator.addUpdateListener {
        if (getTag(R.id.view_enable_show) != false) {
            it.cancel()
            post { alpha = 1f }
        }
    }
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Only hide if no fade-in happened while the animation was running
            val tagNew = getTag(R.id.view_enable_show)
            if (tagNew == false) {
                visibility = View.GONE
            }
        }

    })
}

fun View.setRoundBackground(radius: Float, @ColorInt color: Int) {
    // RoundRectShape takes an x and a y radius for each of the four corners, so eight equal values
    // round every corner alike; null inset gives a solid filled shape.
    val outerRadii = floatArrayOf(
        radius, radius, radius, radius,
        radius, radius, radius, radius
    )
    val shapeDrawable =
        ShapeDrawable(RoundRectShape(outerRadii, null, null))
    shapeDrawable.paint.color = color
    background = shapeDrawable
}

fun AppCompatTextView.setRightDrawableRes(@DrawableRes resId: Int) {
    val drawable: Drawable? = ContextCompat.getDrawable(context, resId)
    if (drawable != null) {
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; a missing resource leaves null, which clears the right slot.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    }
    setCompoundDrawables(null, null, drawable, null)
}

/**
 * Limit the input of EditText. Restrict decimal places
 */
fun EditText.limitDecimalInput(maxIntegerDigits: Int = Int.MAX_VALUE, maxDecimalDigits: Int = 2) {

    // Limit decimal places
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) {
                return
            }
            // A leading zero followed by anything but a dot is cut to the lone zero, e.g. "05"
            // becomes "0"; setText re-enters this watcher, where "0" passes every check.
            if (s.startsWith("0") && s.toString().trim().length > 1 && s.subSequence(1, 2).toString() != ".") {
                setText(s.subSequence(0, 1))
                setSelection(1)
                return
            } else if (s.startsWith(".")) {
                setText("0.")
                setSelection(2)
                return
            } else {
                // Limit decimal places
                if (s.contains(".") && s.length - 1 - s.indexOf(".") > maxDecimalDigits) {
                    s.subSequence(0, s.indexOf(".") + maxDecimalDigits + 1).let {
                        setText(it)
                        setSelection(it.length)
                    }
                }
                s.split(".").let {
                    // Example with maxIntegerDigits 3: "1234.5" splits into "1234" and "5"; the
                    // integer part is too long, so its last character is dropped, giving "123.5".
                    if (it[0].length > maxIntegerDigits) {
                        var newText = it[0].substring(0, it[0].length - 1)
                        if (it.size > 1) {
                            newText += "." + it[1]
                        }
                        setText(newText)
                        setSelection(newText.length)
                        return
                    }

                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}
fun View.setGoneIf(gone:Boolean=true) {
    if (gone){
        visibility = View.GONE
    }else{
        visibility = View.VISIBLE
    }
}


fun View.setInvisibleIf(gone: Boolean=true) {
    if (gone){
        visibility = View.VISIBLE
    }else{
        visibility = View.INVISIBLE
    }
}

fun CardView.setCardColorRes(resId: Int) {
    setCardBackgroundColor(ContextCompat.getColor(context, resId))
}

fun CardView.setCardColorString(colorStr: String) {
    // Color.parseColor throws on a string it can't parse; the exception is caught and the card
    // keeps its current color.
    try {
        setCardBackgroundColor(Color.parseColor(colorStr))
    } catch (e: Exception) {
    }
}

@PublishedApi
internal fun getLazyValue(lazy: Lazy<ViewBinding>): ViewBinding {
    return lazy.value
}

/**
 * Reads the binding held by the lazy.
 */
@PublishedApi
internal fun resolveBinding(
    lazy: Lazy<ViewBinding>,
): ViewBinding = getLazyValue(lazy)


/**
 * NONE skips locking, so the lazy suits single-thread use; the first read inflates the binding
 * with no parent and makes its root the activity's content view.
 */
inline fun <reified VB : ViewBinding> Activity.inflateActivityLazy(): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
    inflateBinding<VB>(this.layoutInflater, null, false).also { setContentView(it.root) }
}

inline fun <reified VB : ViewBinding> Dialog.inflateDialogLazy(): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
    inflateBinding<VB>(this.layoutInflater, null, false).also { setContentView(it.root) }
}

inline fun <reified VB : ViewBinding> bindItemView(view: View): Lazy<VB> = lazy {
    val method = VB::class.java.getMethod("bind", View::class.java)
    method.invoke(null, view) as VB
}


inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater, view: View? = null, attachToParent: Boolean = false): VB {
    // Boolean::class.java is the primitive boolean class, matching the generated
    // inflate(LayoutInflater, ViewGroup, boolean); view is passed as the parent, so it must be a
    // ViewGroup or null.
    val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    return method.invoke(null, layoutInflater, view, attachToParent) as VB
}

inline fun <reified VB : ViewBinding> inflateBindingLazy(layoutInflater: LayoutInflater, view: View? = null, attachToParent: Boolean = false): VB {
    // resolveBinding reads the lazy straight away, so the binding is inflated during this call
    // rather than later.
    return resolveBinding(lazy {
        val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        return@lazy method.invoke(null, layoutInflater, view, attachToParent) as ViewBinding
    }) as VB
}

inline fun <reified VB : ViewBinding> inflateBindingDelegate(
    layoutInflater: LayoutInflater,
    view: View? = null,
    attachToParent: Boolean = false
): InflateBindingDelegate<VB> {
    return InflateBindingDelegate(VB::class.java, layoutInflater, view, attachToParent)
}

/**
 * Creates a delegate that provides the fragment's binding of type VB.
 */
inline fun <reified VB : ViewBinding> fragmentBinding(): FragmentBindingDelegate<VB> {
    return FragmentBindingDelegate(VB::class.java)
}
