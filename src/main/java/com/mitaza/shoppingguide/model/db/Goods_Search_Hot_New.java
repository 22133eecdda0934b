/*
 * Holds one hot search word from the hot search request. Gson fills it, since the class has
 * getters only.
 */
package com.mitaza.shoppingguide.model.db;

/**
 * A hot search word; assign 1 marks the word the search bars show.
 */
public class Goods_Search_Hot_New {

    private int id;
    private String name;
    private int assign;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
