/*
 * Holds one flash-sale round from the rounds request. It is Serializable, so it can travel in an
 * Intent or a Bundle. It has no setters, so only Gson fills it.
 */
package com.mitaza.shoppingguide.model;

import java.io.Serializable;

/**
 * A flash-sale round: its time, status 1 once started, current 1 for the round on now.
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private int status;
    private int current;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }

    public int getCurrent() {
        return current;
    }
}
