/*
 * Empty abstract Fragment base for subclasses to extend; it adds no behavior.
 */
package cool.dalrora.lib.base

import androidx.fragment.app.Fragment

abstract class DcBaseFragment :Fragment(){

}
