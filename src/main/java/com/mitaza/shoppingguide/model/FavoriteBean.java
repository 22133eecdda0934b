/*
 * Holds one favourite as Gson reads it from the favourites request. id names the favourite itself
 * and is what selection and deletion use; goods_id names the goods to open.
 */
package com.mitaza.shoppingguide.model;

/**
 * A favourite of the signed-in user; invalid 1 when its goods are no longer on sale.
 */
public class FavoriteBean {

    private String id;
    private String goods_id;
    private String title;
    private String price;
    private int invalid;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getInvalid() {
        return invalid;
    }
}
