package com.syvonix.lib.applet.net

/** HTTP methods of the runtime's own requests. */
enum class FinHttpMethod {
    GET, HEAD, POST, PUT, DELETE, PATCH, OPTIONS
}
