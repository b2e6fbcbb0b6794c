/*
 * Backs the box home screen. It fills tabEntity by parsing a JSON document built into the code,
 * and it fetches the shopping-cart count from ShopApi into shopCartCount. Both values are
 * published with postValue, so these methods may run on any thread and observers receive the
 * values on the main thread. Only the home-data path moves the page state, from loading to
 * success; the cart-count request never touches the state. ShopApi is filled in the init block
 * through the component returned by BoxApiHelper.
 */
package cool.dingstock.box.ui.fragment.home

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.box.BoxHomeResultTabEntity
import cool.dalrora.appbase.entity.bean.shop.UpdateShopResultEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.shop.ShopApi
import cool.dingstock.box.dagger.BoxApiHelper

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

/**
 * Has a no-argument constructor; ShopApi is injected into the field during init rather than passed
 * in.
 */
class BoxHomeVM : BaseViewModel() {

    /**
     * Set by injectBoxHomeVM in the init block. Init finishes before any caller holds the
     * instance, so reading the field from a public method never hits an uninitialized lateinit.
     */
    @Inject
    lateinit var shopApi: ShopApi

    /**
     * Holds the count from the last successful updateShopCartCount call. It stays unset until the
     * first success and becomes 0 when the response carries no result or no count.
     */
    val shopCartCount = MutableLiveData<Int>()
    /**
     * Declared var, so assigning a new MutableLiveData would leave existing observers on the old
     * instance and they would miss later posts; publish through postValue instead.
     */
    var tabEntity = MutableLiveData<BoxHomeResultTabEntity>()
    private val toastMessage = MutableLiveData<String>()
    private var errorMessage = MutableLiveData<String>()

    /**
     * firstLoad true shows the loading state first. A refresh skips it, so the state only moves to
     * success without passing through loading.
     */
    private fun loadHomeData(firstLoad: Boolean) {
        if (firstLoad) {
            postStateLoading()
        }
        // Gson matches JSON keys to BoxHomeResultTabEntity fields by name and skips keys that have
        // no matching field. A value whose JSON type cannot convert to the field's type makes
        // fromJson throw. The exception then escapes this method after loading was posted, and
        // success is never posted.
        tabEntity.postValue(
            Gson().fromJson(
                "{\n" +
                        "    \"serviceDescUrl\":\"http://123.com\",\n" +
                        "    \"shopcartCount\":10,\n" +
                        "    \"searchPlaceholder\":\"您需要委托海外的什么产品？\",\n" +
                        "    \"tabList\":[\n" +
                        "        {\n" +
                        "            \"title\":\"潮鞋\",\n" +
                        "            \"key\":\"123123123123asdf\",\n" +
                        "            \"type\":\"icon\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"title\":\"潮服\",\n" +
                        "            \"key\":\"1o3412312312thasdf\",\n" +
                        "            \"type\":\"icon\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"title\":\"北美好店\",\n" +
                        "            \"key\":\"2352353452345345\",\n" +
                        "            \"type\":\"shop\",\n" +
                        "            \"link\":\"http://baidu.com\"\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"currentTab\":\"123123123123asdf\",\n" +
                        "    \"iconList\":[\n" +
                        "        {\n" +
                        "            \"type\":\"icon_5\",\n" +
                        "            \"list\":[\n" +
                        "                {\n" +
                        "                    \"icon\":\"http://img.com/1.png\",\n" +
                        "                    \"title\":\"新款先知道\",\n" +
                        "                    \"link\":\"http://baidu.com\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"icon\":\"http://img.com/2.png\",\n" +
                        "                    \"title\":\"人气榜单\",\n" +
                        "                    \"link\":\"http://baidu.com\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"icon\":\"http://img.com/3.png\",\n" +
                        "                    \"title\":\"全部分类\",\n" +
                        "                    \"link\":\"http://baidu.com\"\n" +
                        "                }\n" +
                        "            ]\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"type\":\"banner\",\n" +
                        "            \"list\":[\n" +
                        "                {\n" +
                        "                    \"imageUrl\":\"http://img.com/1.jpg\",\n" +
                        "                    \"link\":\"http://baidu.com\"\n" +
                        "                },{\n" +
                        "                    \"imageUrl\":\"http://img.com/1.jpg\",\n" +
                        "                    \"link\":\"http://baidu.com\"\n" +
                        "                },{\n" +
                        "                    \"imageUrl\":\"http://img.com/1.jpg\",\n" +
                        "                    \"link\":\"http://baidu.com\"\n" +
                        "                }\n" +
                        "\n" +
                        "            ]\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"type\":\"icon_4\",\n" +
                        "            \"list\":[\n" +
                        "                {\n" +
                        "                    \"icon\":\"http://img.com/1.png\",\n" +
                        "                    \"title\":\"新款先知道\",\n" +
                        "                    \"link\":\"http://baidu.com\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"icon\":\"http://img.com/2.png\",\n" +
                        "                    \"title\":\"人气榜单\",\n" +
                        "                    \"link\":\"http://baidu.com\"\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"icon\":\"http://img.com/3.png\",\n" +
                        "                    \"title\":\"全部分类\",\n" +
                        "                    \"link\":\"http://baidu.com\"\n" +
                        "                }\n" +
                        "            ]\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"skuList\":[\n" +
                        "        {\n" +
                        "            \"type\":\"sku\",\n" +
                        "            \"skuId\":\"d46e6d7cdc99153dc91ad4d70f5916ea\",\n" +
                        "            \"goodsName\":\"Dkny Crop Shield Hoodie - Women's\",\n" +
                        "            \"imageUrl\":\"https://cdn.shopify.com/s/files/1/0177/2424/products/Spring21Knits_0003_KK2A4570.jpg?v\u003d1613517212\",\n" +
                        "            \"currency\":\"USD\",\n" +
                        "            \"currencySymbol\":\"$\",\n" +
                        "            \"discount\":\"5\",\n" +
                        "            \"originPrice\":\"4500\",\n" +
                        "            \"promotionPrice\":\"4500\",\n" +
                        "            \"rmbOriginPrice\":\"28994.85\",\n" +
                        "            \"rmbPromotionPrice\":\"28994.85\",\n" +
                        "            \"spuId\":\"0d17d4c4e34a187cb90886ba1a42bee2\",\n" +
                        "            \"stock\":17,\n" +
                        "            \"countryName\":\"美国\",\n" +
                        "            \"merchantName\":\"Footlocker\",\n" +
                        "            \"sales\":\"1.2W委托\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"type\":\"banner\",\n" +
                        "            \"imageUrl\":\"http://img.com/1.jpg\",\n" +
                        "            \"link\":\"http://img.com/1.jpg\"\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"nextKey\":\"ad7fasfd87\"\n" +
                        "}", BoxHomeResultTabEntity::class.java
            )
        )
        // Success is reported whenever parsing returns; nothing in this path posts an error state.
        postStateSuccess()
    }

    /**
     * Each call starts a new request. When the result has err set, or the request fails,
     * shopCartCount keeps its previous value. Because a Throwable consumer is supplied, failures
     * go to that empty consumer rather than to RxJava's global error handler, and no message is
     * produced.
     */
    fun updateShopCartCount() {
        shopApi.getShopCarCount().subscribe(Consumer<BaseResult<UpdateShopResultEntity>> {
            if (!it.err) {
                // Example: a successful result whose res is null posts 0, not null.
                shopCartCount.postValue(it.res?.shopcartCount ?: 0)
            }
        }, Consumer<Throwable> { })
    }

    /**
     * Only forwards to loadHomeData and does not refresh the cart count, which callers request
     * separately through updateShopCartCount.
     */
    fun loadData(firstLoad: Boolean) {
        loadHomeData(firstLoad)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the LiveData
     * fields above already exist when injection runs.
     */
    init {
        BoxApiHelper.getApiBoxComponent().injectBoxHomeVM(this)
    }

}
