/*
 * Write-only request body: setters fill appInfo, online and role, and nothing here reads them
 * back, so they are only seen once serialized.
 */
package com.calribex.guya.chat.vm;

/**
 * Body of report/heartbeat, serialized to JSON by field name.
 */
public class HeartbeatParams {

    private String appInfo;
    private int online;
    private int role;

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
