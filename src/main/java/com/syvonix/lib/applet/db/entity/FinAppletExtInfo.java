package com.syvonix.lib.applet.db.entity;

/** Per-applet settings of this device: whether debugging is on for the applet with this id. */
public class FinAppletExtInfo {
    private String id;
    private boolean enableDebug;

    public FinAppletExtInfo(String id, boolean enableDebug) {
        this.id = id;
        this.enableDebug = enableDebug;
    }

    public String getId() {
        return id;
    }

    public boolean getEnableDebug() {
        return enableDebug;
    }

    public void setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
    }
}
