/*
 * Stand-in for the Ariver (mini-program container) SDK: told when a render's page scrolls.
 */
package com.alibaba.ariver.engine.api.bridge.model;

public interface ScrollChangedCallback {
}
