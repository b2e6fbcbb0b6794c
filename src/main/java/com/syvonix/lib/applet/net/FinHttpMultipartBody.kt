/*
 * Describes one file part of a multipart upload, and fileName may be null.
 */
package com.syvonix.lib.applet.net

import java.io.File

class FinHttpMultipartBody(
    val name: String,
    val fileName: String?,
    val file: File
)
