/*
 * Builds app-URL routes to the purchase detail, publish and search screens and starts them. Each
 * argument goes on as a string parameter through RouteBuilder. Booleans are sent as their text
 * form. Detail and search start right away. Publish starts only from inside the LoginGuard block.
 */
package com.dalrora.feature.purchase.router

import android.content.Context
import android.os.Bundle
import com.dalrora.feature.purchase.ui.detail.runIfLoggedIn
import cool.dalrora.appbase.entity.bean.purchase.MarketType
import cool.dalrora.appbase.login.buildAppUrl
import router.RouteBuilder

class Navigation {

    companion object{
        fun toDetail(
            context: Context,
            spuId: String,
            type: MarketType? = null,
            isDialog: Boolean = false
        ) {
            val builder = RouteBuilder(
                context,
                "/purchase/detail".buildAppUrl
            )
                .appendParam("spuId", spuId)
            // The type is sent by its title, and the parameter is left out entirely when type is
            // null.
            type?.let {
                builder.appendParam("type", type.title)
            }
            // Dialog mode adds both the flag and the dialog presentation; when isDialog is false,
            // neither is added.
            if (isDialog) {
                builder.appendParam("isDialog", isDialog.toString())
                    .asDialog()
            }
            builder.start()
        }

        fun toPublish(
            context: Context,
            spuId: String,
            articleNumber: String? = null,
            isDialog: Boolean = false
        ) {
            // The route is built and started only if LoginGuard runs the block, and it always
            // opens as a dialog whatever isDialog says.
            runIfLoggedIn(context) {
                // An empty Bundle goes along as the extras.
                val extras = Bundle()
                RouteBuilder(
                    context,
                    "/purchase/publish".buildAppUrl
                )
                    .appendParam("spuId", spuId)
                    .appendParam("articleNumber", articleNumber)
                    .appendParam("isDialog", isDialog.toString())
                    .asDialog()
                    .withExtras(extras)
                    .start()
            }
        }

        /**
         * directPublish is sent as "true" or "false" next to the keyword.
         */
        fun toSearch(context: Context, keyword: String, directPublish: Boolean = false) {
            RouteBuilder(
                context,
                "/purchase/search".buildAppUrl
            )
                .appendParam("directPublish", directPublish.toString())
                .appendParam("keyword", keyword)
                .start()
        }

    }

}
