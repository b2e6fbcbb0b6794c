/*
 * Where an exported frame comes from (a canvas or a video): AsyncTaskRunner.execute hands one to
 * its work; the exporters read nothing of it yet.
 */
package com.syvonix.lib.applet.utils

class FrameSource
