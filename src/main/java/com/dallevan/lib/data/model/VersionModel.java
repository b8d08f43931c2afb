/*
 * Server version info, with all fields held as strings.
 */
package com.dallevan.lib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The latest app version on the server, where to get it and the support mail address.
 */
public class VersionModel {
    public String qtversion;
    /**
     * Gson fills qturl from either the qturl key or the url key.
     */
    @SerializedName(value = "qturl", alternate = {"url"})
    public String qturl;
    public String email;

    public VersionModel() {
    }
}
