/*
 * Holds one tab's id and name as Gson reads them from the rank tabs request.
 */
package com.mitaza.shoppingguide.model;

/**
 * A tab the server names: the 9.9 price tabs and the rank lists.
 */
public class TabBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
