/*
 * Keeps one app-wide queue of routed dialog screens and opens them one at a time through
 * RouteBuilder. Normal dialogs are ordered by level and held in current until handleIntent sees a
 * matching intent. Any entry in the urgent stack blocks normal dialogs until dismissUrgent empties
 * it.
 */
package cool.dalrora.appbase.helper

import android.app.Activity
import android.content.Context
import router.RouteBuilder

object DialogQueue {

    /**
     * Sorted by levelValue, highest first; entries with equal levels keep their arrival order.
     */
    val queue:ArrayList<DialogIntent> = ArrayList()
    val urgentQueue:ArrayList<DialogIntent> = ArrayList()
    var current:DialogIntent?=null

    //1. urgent dialogs > other dialogs
    //2. higher level is shown earlier
    fun enqueue(context: Context,dialogIntent: DialogIntent){
        // Inserts before the first entry with a lower level, or appends at the last index. For
        // levels [5,3], adding 4 gives [5,4,3], while adding 3 gives [5,3,3].
        for(i in queue.indices){
            if(dialogIntent.levelValue > queue[i].levelValue){
                queue.add(i,dialogIntent)
                break
            }
            if(i == queue.size - 1){
                queue.add(dialogIntent)
            }
        }
        // An empty queue skips the loop, so the entry is added here.
        if(queue.size == 0){
            queue.add(dialogIntent)
        }
        showNext(context)
    }

    fun enqueueAll(context: Context,list:ArrayList<DialogIntent>){
        for (dialogIntent in list){
            enqueue(context,dialogIntent)
        }
    }

    /**
     * Clears current only when the activity's intent data contains current's linkText, then opens
     * the next dialog.
     */
    fun handleIntent(context: Context){
        if(current == null){
            showNext(context)
        }else{
            if(context is Activity){
                context.intent.data?.apply {
                    if(toString().contains(current!!.linkText)){
                        current = null
                        showNext(context)
                    }
                }

            }
        }
    }

    fun dismissUrgent(context: Context){
        if(urgentQueue.size > 0){
            // Entries are pushed at index 0, so this removes the most recently shown urgent
            // dialog.
            urgentQueue.removeAt(0)
        }
        showNext(context)
    }

    fun showUrgent(context:Context,dialogIntent: DialogIntent){
        // Never sets current, so normal dialogs stay blocked by the size check in showNext, not by
        // current.
        urgentQueue.add(0,dialogIntent)

        val builder = RouteBuilder(context,dialogIntent.linkText)

        dialogIntent.bundleValue?.apply {
            builder.withExtras(this)
        }

        dialogIntent.mapValue?.run {
            for(key in keys){
                get(key)?.apply {
                    builder.withParam(key,this)
                }
            }
        }

        builder.start()
    }

    fun showNext(context: Context){
        //urgent queue first priority
        if(urgentQueue.size > 0){
            return
        }

        //wait current to finished
        if(current != null){
            return
        }

        if(queue.size == 0){
            return
        }

        // Highest level first, because enqueue keeps the list sorted.
        val popped = queue.removeAt(0)
        current = popped
        val builder = RouteBuilder(context,popped.linkText)

        popped.bundleValue?.apply {
            builder.withExtras(this)
        }

        popped.mapValue?.run {
            for(key in keys){
                get(key)?.apply {
                    builder.withParam(key,this)
                }
            }
        }

        // Any other aniTypeValue, including null, starts without a custom animation.
        when(popped.aniTypeValue){
            "centerAni" ->{
                builder.withCenterAnimation()
            }
            "bottomAni" ->{
                builder.withBottomAnimation()
            }
        }

        builder.start()
    }
}
