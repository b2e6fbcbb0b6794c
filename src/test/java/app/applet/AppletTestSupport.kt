package app.applet

import cool.dingstock.post.PartTestSupport

/** What the applet tests share: the post tests' helpers (server stand-in, sign-in, opening links). */
object AppletTestSupport : PartTestSupport()
