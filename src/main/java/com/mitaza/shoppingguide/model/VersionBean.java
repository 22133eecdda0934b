/*
 * Holds the version request's answer. version_code is kept as a number, version_name as text for
 * display, and url as the download address.
 */
package com.mitaza.shoppingguide.model;

/**
 * The app's latest version on the server and its download address.
 */
public class VersionBean {

    private int version_code;
    private String version_name;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }
}
