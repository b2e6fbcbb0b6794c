/*
 * Declares an open interface with no members, so implementers have nothing to supply.
 */
package cool.dalrora.appbase.net.api.tide

open interface TideApiServer {

}
