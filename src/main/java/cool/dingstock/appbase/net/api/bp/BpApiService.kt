/*
 * Retrofit endpoints behind BpApi (no interface for them was in the tree). The base's callers read
 * none yet; the bp screens' calls are added here as they come into the build.
 */
package cool.dingstock.appbase.net.api.bp

interface BpApiService
