package com.mitaza.shoppingguide.page.index.home.bean;

/**
 * An entry of a home module (the float entry, a 9.9 navigation entry): what it shows and where it jumps.
 */
public class HomePageModulesDataBean {

    private String title;
    private String image;
    private int jump_type;
    private String jump_value;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
