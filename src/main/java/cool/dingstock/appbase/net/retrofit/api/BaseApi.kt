/*
 * Gives each API class a Retrofit service for its type argument, and a builder that turns
 * key-value pairs into a JSON request body.
 */
package cool.dingstock.appbase.net.retrofit.api

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

open class BaseApi<T> @Inject constructor(retrofit: Retrofit) {

    /**
     * The interface is read from the subclass's generic superclass. For example, ShopApi extends
     * BaseApi<ShopApiService>, so argument 0 is ShopApiService. This only resolves when a subclass
     * fixes T to a concrete class.
     */
    val service: T = retrofit.create(
            ((javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)) as? Class<T>
    )

    class ParameterBuilder {
        private val params = HashMap<String, Any?>()

        fun put(key: String, value: Any?): ParameterBuilder {
            // A nested builder is stored as its map, so Gson writes it as a nested JSON object.
            if (value is ParameterBuilder) {
                params[key] = value.params
            } else {
                params[key] = value
            }
            return this
        }

        fun toJson2(): String {
            val gson = Gson()
            return gson.toJson(params)
        }

        fun build(): RequestBody {
            val json = toJson2()
            return json.toRequestBody("application/json".toMediaType())
        }
    }

}
