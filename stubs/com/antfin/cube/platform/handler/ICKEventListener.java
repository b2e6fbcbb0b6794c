/*
 * Stand-in for the Cube (native mini-program render) SDK: the host's handler for the engine's events. No Cube engine runs in this
 * build, so nothing calls into it.
 */
package com.antfin.cube.platform.handler;

public interface ICKEventListener {
}
