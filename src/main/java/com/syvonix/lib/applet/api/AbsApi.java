package com.syvonix.lib.applet.api;

import com.syvonix.lib.applet.interfaces.IApi;

/** An API module that needs no context of its own. */
public abstract class AbsApi implements IApi {
}
