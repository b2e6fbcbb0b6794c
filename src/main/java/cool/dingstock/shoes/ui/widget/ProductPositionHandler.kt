/*
 * Looks up the product at a list position in the header's entity, requests that product's info in
 * the hosting activity's lifecycle scope, and binds the result to the header. It quietly returns
 * when the entity, products, id or activity is missing.
 */
package cool.dingstock.shoes.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cool.dingstock.appbase.ext.doRequest

internal class ProductPositionHandler(
    private val header: SeriesDetailsHeader
) : suspend (Int?) -> Unit {

    override suspend fun invoke(position: Int?) {
        val entity = header.entity?.takeIf { it.products != null } ?: return
        val productId = entity.products!![position!!]?.id ?: return

        val lifecycleOwner = header.context as? AppCompatActivity ?: return

        lifecycleOwner.lifecycleScope.doRequest(
            SeriesProductInfoRequest(header, productId),
            { info ->
                val result = info.res
                // Only a non-null result without the error flag replaces the header's product
                // info. Otherwise the previous info stays.
                if (result != null && !info.err) {
                    header.productInfo = result
                    header.bindProductInfo(result)
                }
            },
            IgnoreErrorHandler
        )
    }
}
