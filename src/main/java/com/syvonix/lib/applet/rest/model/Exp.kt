package com.syvonix.lib.applet.rest.model

/** The extension part of a gray-version request (no extra values are sent). */
class Exp
