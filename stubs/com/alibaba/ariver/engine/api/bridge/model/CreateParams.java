/*
 * Stand-in for the Ariver (mini-program container) SDK: how big the container of a new render is, in px.
 */
package com.alibaba.ariver.engine.api.bridge.model;

public class CreateParams {

    public int containerWidth;
    public int containerHeight;
}
