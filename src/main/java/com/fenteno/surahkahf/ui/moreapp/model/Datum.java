/*
 * Holds one app entry as Gson maps it from JSON: each field is filled from the key named in its
 * SerializedName annotation, and Expose keeps it in Gson's expose-only mode. Every field, rank
 * included, is a String, and the getters and setters only read and write the fields.
 */
package com.fenteno.surahkahf.ui.moreapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_info")
    @Expose
    private String appInfo;
    @SerializedName("app_link")
    @Expose
    private String appLink;
    @SerializedName("app_icon_link")
    @Expose
    private String appIconLink;
    /**
     * Rank stays text, so any ordering by it is a string comparison in which "10" sorts before "9"
     * unless a caller parses it.
     */
    @SerializedName("app_rank")
    @Expose
    private String appRank;
    @SerializedName("store_type")
    @Expose
    private String storeType;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppIconLink() {
        return appIconLink;
    }

    public void setAppIconLink(String appIconLink) {
        this.appIconLink = appIconLink;
    }

    public String getAppRank() {
        return appRank;
    }

    public void setAppRank(String appRank) {
        this.appRank = appRank;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

}
