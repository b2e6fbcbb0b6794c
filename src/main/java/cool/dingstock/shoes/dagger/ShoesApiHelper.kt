package cool.dingstock.shoes.dagger

/**
 * Holds one ShoesComponent, built on the first getShoesComponent call and reused afterwards.
 */
object ShoesApiHelper {
    private val apiShoesComponent: Lazy<ShoesComponent> = lazy { DaggerShoesComponent.create() }

    fun getShoesComponent(): ShoesComponent {
        return apiShoesComponent.value
    }
}
