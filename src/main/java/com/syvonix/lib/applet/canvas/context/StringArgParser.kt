/*
 * Returns only the first JSON array entry as a string; later entries are ignored.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

/**
 * string arg
 */
internal object StringArgParser : (JSONArray) -> CommandResult<String> {

  override fun invoke(data: JSONArray): CommandResult<String> {
    return CommandResult.create(data.optString(0))
  }
}
