/*
 * Stand-in for the Ariver (mini-program container) SDK: what a render does when its page exits.
 */
package com.alibaba.ariver.engine.api.common;

public class CommonExitPerform {
}
