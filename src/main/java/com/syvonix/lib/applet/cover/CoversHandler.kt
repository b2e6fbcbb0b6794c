/*
 * The cover-view requests of a page (insert, update, remove and animate image, text and scroll
 * covers, with their JSON params and callback ids), and the events covers report back.
 */
package com.syvonix.lib.applet.cover

import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * Each request takes its params as a JSON string that may be null and a callbackId that may be
 * null; only the three generic forms and the two answers also take a methodName.
 */
internal interface CoversHandler {

    /**
     * The constructor returns Unit, so it has to put the new cover into the given frame itself, as
     * TextCoverView's public constructor does by calling attach.
     */
    fun insertCover(params: String?, callbackId: String?, methodName: String, constructor: (FrameLayout, CoverParams) -> Unit)

    fun insertImageView(params: String?, callbackId: String?)

    fun insertScrollView(params: String?, callbackId: String?)

    fun insertTextView(params: String?, callbackId: String?)

    fun updateCover(params: String?, callbackId: String?, methodName: String)

    fun updateImageView(params: String?, callbackId: String?)

    fun updateScrollView(params: String?, callbackId: String?)

    fun updateTextView(params: String?, callbackId: String?)

    fun removeCover(params: String?, callbackId: String?, methodName: String)

    fun removeImageView(params: String?, callbackId: String?)

    fun removeScrollView(params: String?, callbackId: String?)

    fun removeTextView(params: String?, callbackId: String?)

    /**
     * A single animate request serves every kind of cover; unlike insert, update and remove, it
     * has no image, scroll or text variants.
     */
    fun animateCover(params: String?, callbackId: String?)

    fun onCoverImageLoad(coverImage: CoverView, width: Int, height: Int)

    /**
     * Same parameters as Cover.CoverCallback.onCoverViewTap, so a handler can take the tap reports
     * a cover sends its callback.
     */
    fun onCoverViewTap(cover: Cover<out CoverAdapter>, event: MotionEvent)

    fun onCoverViewScroll(cover: Cover<out CoverAdapter>, event: MotionEvent)

    fun callbackOk(callbackId: String?, methodName: String)

    fun callbackFail(callbackId: String?, methodName: String)
}
