/*
 * Stand-in for the Ariver (mini-program container) SDK: a render engine (web view, native) that makes the renders of pages.
 */
package com.alibaba.ariver.engine.api;

public interface RVEngine {
}
