/*
 * Retrofit endpoints behind ImApi (no interface for them was in the tree). Paths are absolute
 * under /xserver/im.
 */
package cool.dingstock.appbase.net.api.im

interface ImApiService
