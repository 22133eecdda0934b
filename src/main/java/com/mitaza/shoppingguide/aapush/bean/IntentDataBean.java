/*
 * Holds a push message's type and URL for the app to act on. It is Serializable, so it can be
 * carried in an Intent extra or a Bundle.
 */
package com.mitaza.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * A push message handed to the app: type 6 opens its URL, type 13 the pick page.
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
