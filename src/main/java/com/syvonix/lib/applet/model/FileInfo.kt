package com.syvonix.lib.applet.model

import android.net.Uri

/** A file an applet picked: its content uri and its local path. */
data class FileInfo(val uri: Uri?, val path: String?)
