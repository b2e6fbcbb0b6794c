package router

/**
 * Scheme and host of the app's own links; every route constant is baseUri() plus a path.
 */
object RouterHost {
    const val SCHEME = "https"
    const val HOST = "app.shop.example"
    const val BASE_URI = "$SCHEME://$HOST"

    @JvmStatic
    fun baseUri(): String = BASE_URI
}
