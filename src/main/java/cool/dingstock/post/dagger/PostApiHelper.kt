/*
 * Holds the post module's one Dagger PostComponent, made on first use. The module's view models
 * reach it under several names (instance.providerComponent(), apiComponent, component(), get(),
 * getInstance(), getApiComponent(), app()); all give the same component.
 */
package cool.dingstock.post.dagger

class PostApiHelper private constructor() {

    fun providerComponent(): PostComponent = component

    companion object {
        private val component: PostComponent by lazy { DaggerPostComponent.create() }

        @JvmStatic
        val instance: PostApiHelper by lazy { PostApiHelper() }

        @get:JvmName("apiComponentProperty")
        val apiComponent: PostComponent
            get() = component

        @JvmStatic
        fun component(): PostComponent = component

        @JvmStatic
        fun get(): PostComponent = component

        @JvmStatic
        fun getInstance(): PostComponent = component

        @JvmStatic
        fun getApiComponent(): PostComponent = component

        @JvmStatic
        fun app(): PostComponent = component
    }
}
