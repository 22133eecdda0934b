/*
 * A mutable bean pairing a category id and name with the rows of that category's page.
 * CategoryLevel2FgAdapter uses c_id as the page's item id, and CategoryLevel2Fragment builds its
 * views from getCategoryLevel2().
 */
package com.mitaza.shoppingguide.page.index.category1.bean;

import com.mitaza.shoppingguide.page.index.category.bean.CategoryLevel2;
import java.util.List;

/**
 * A top category's page: its rows.
 */
public class CategoryLevel2Base {

    private int c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
