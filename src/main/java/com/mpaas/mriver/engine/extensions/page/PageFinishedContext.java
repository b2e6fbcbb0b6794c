/*
 * Mutable holder for a finished page load's URL, title, status, progress and outcome.
 */
package com.mpaas.mriver.engine.extensions.page;

public class PageFinishedContext {

    public String url;
    public String title;
    public int statusCode;
    public int loadProgress;
    public boolean success;
}
