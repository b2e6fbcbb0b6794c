/*
 * Stand-in for the Cube (native mini-program render) SDK: facts about the engine for the user agent.
 */
package com.antfin.cube.platform.api;

public class CKEnvironment {

    public static String getCubeUaInfo() {
        return "Cube/standin";
    }
}
