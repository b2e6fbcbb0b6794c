/*
 * Holds the one BpComponent of the bp part; view models, the route screen and the time calibration
 * helper inject their APIs through it.
 */
package cool.dingstock.bp.digger

import cool.dalrora.bp.digger.BpComponent
import cool.dalrora.bp.digger.DaggerBpComponent

object BpApiHelper {

    val component: BpComponent by lazy { DaggerBpComponent.create() }
}
