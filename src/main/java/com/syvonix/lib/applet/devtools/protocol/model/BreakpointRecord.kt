/*
 * A message of the JS debugging protocol (marker type of the devtools messages).
 */
package com.syvonix.lib.applet.devtools.protocol.model

interface BreakpointRecord
