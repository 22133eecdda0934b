/*
 * Holds one goods item as Gson reads it from goods list answers and as BrowseHistory stores it in
 * JSON. Prices and counts are kept as strings and shown as text. The setters let a caller build
 * one by hand, as the favourites presenter does from a favourite.
 */
package com.mitaza.shoppingguide.model;

/**
 * A goods item as the goods lists show it.
 */
public class NormGoodsBean {

    /**
     * BrowseHistory compares this id to keep one history entry per goods item.
     */
    private String id;
    private String title;
    private String price;
    private String coupon_value;
    private String sell_num;
    /**
     * This field has only a getter, so it is set only by Gson.
     */
    private int rank_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public int getRank_num() {
        return rank_num;
    }
}
