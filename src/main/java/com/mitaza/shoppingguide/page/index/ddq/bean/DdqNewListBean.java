/*
 * Mutable holder for one list entry, with string, int and long fields plus a nested list of
 * ListBean entries that repeat most of the same fields. Setters store each value as given and
 * getters return it with no checks or conversion, so unset references stay null and numbers stay
 * zero. The nested list is stored and returned by reference, so a caller that edits the returned
 * list changes this entry.
 */
package com.mitaza.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {

    /**
     * This field and price, quan_num, quan_over and sell_num are typed as String, so any
     * arithmetic on them needs parsing first, and parsing null or non-numeric text fails.
     */
    private String coupon_value;
    private String goods_id;
    private String huodong_type;
    private String id;
    private String image;
    /**
     * Kept as an int rather than a boolean, so any number, not only 0 or 1, can be stored, and
     * callers testing it must decide how to treat other values.
     */
    private int is_video;
    private String new_words;
    private int overdue;
    private String price;
    private String quan_num;
    private String quan_over;
    private String sell_num;
    /**
     * The only long field, so it can hold values past the int range; this class fixes no unit for
     * it.
     */
    private long start_time;
    private int tag;
    private String title;
    /**
     * Present only on the outer entry; ListBean has no type field.
     */
    private int type;
    /**
     * Null until setList is called, and ListBean itself has no list field, so the nesting goes
     * only one level deep.
     */
    private List<ListBean> list;

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_video() {
        return is_video;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getNew_words() {
        return new_words;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    /**
     * Stores any int as given; no range is enforced.
     */
    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested type, so it can be built without an outer instance; it carries the same fields
     * as the outer class except type and list.
     */
    public static class ListBean {

        private String coupon_value;
        private String goods_id;
        private String huodong_type;
        private String id;
        private String image;
        private int is_video;
        private String new_words;
        private int overdue;
        private String price;
        private String quan_num;
        private String quan_over;
        private String sell_num;
        /**
         * Same long typing as the outer start_time, so values copied between the two levels need
         * no narrowing.
         */
        private long start_time;
        private int tag;
        private String title;

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_video() {
            return is_video;
        }

        public String getNew_words() {
            return new_words;
        }

        public int getOverdue() {
            return overdue;
        }

        public String getPrice() {
            return price;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public String getSell_num() {
            return sell_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
