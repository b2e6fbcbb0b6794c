/*
 * Stand-in for the Cube (native mini-program render) SDK: the host's handler for the engine's performance points. No Cube engine runs in this
 * build, so nothing calls into it.
 */
package com.antfin.cube.platform.handler;

public interface ICKPerformanceHandler {
}
