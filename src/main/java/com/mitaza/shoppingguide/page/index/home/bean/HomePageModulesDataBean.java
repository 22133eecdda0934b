/*
 * A read-only bean of a title and a jump. IndexHomePresenter passes jump_type and jump_value to
 * IntentUtil.jump when the float entry is tapped.
 */
package com.mitaza.shoppingguide.page.index.home.bean;

/**
 * An entry of a home module (the float entry, a 9.9 navigation entry): what it shows and where it jumps.
 */
public class HomePageModulesDataBean {

    private String title;
    private int jump_type;
    private String jump_value;

    public String getTitle() {
        return title;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
