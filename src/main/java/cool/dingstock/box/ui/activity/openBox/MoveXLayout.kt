/*
 * Detects a horizontal swipe on this LinearLayout: ACTION_DOWN stores the press x, and ACTION_UP
 * compares the travel with a fixed threshold and calls refreshAnimation with the swipe direction.
 */
package cool.dingstock.box.ui.activity.openBox

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class MoveXLayout(context: Context, att: AttributeSet) :LinearLayout(context, att){
     var refreshAnimation: ((isRight: Boolean) -> Unit)? = null
     private var lastTouchX = 0f

     private var downX = 0f

     private var swipeThreshold = 100f


     override fun onTouchEvent(event: MotionEvent?): Boolean {
         if (event?.action == MotionEvent.ACTION_DOWN) {
             downX = event.x
             // 消费 ACTION_DOWN，以便后续能收到 ACTION_UP
             return true
         } else if (event?.action == MotionEvent.ACTION_UP) {
             val lastTouchX = event.x
             this.lastTouchX = lastTouchX
             // Down at x=50 and up at x=200 travels 150, which is above 100, so the callback gets
             // true. A travel of exactly 100 calls nothing.
             if (lastTouchX > downX && lastTouchX - downX > swipeThreshold) {
                 refreshAnimation?.invoke(true)
             }  else if(lastTouchX < downX && downX - lastTouchX> swipeThreshold){
                 refreshAnimation?.invoke(false)
             }
             return true
         }
         // Other actions reach the parent handler, but its result is ignored and the event is
         // still consumed.
         super.onTouchEvent(event)
         return true
     }
     fun setAnimationType( refreshAnimation: ((isRight: Boolean) -> Unit)) {
         this.refreshAnimation = refreshAnimation
     }
 }
