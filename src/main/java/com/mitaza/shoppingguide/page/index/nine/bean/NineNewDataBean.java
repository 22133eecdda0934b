/*
 * Holds the parsed 9.9 page that IndexNineNewPresenter.show reads: navigation entries for the
 * horizontal list and tabs that each become a pager page. Unset fields stay null.
 */
package com.mitaza.shoppingguide.page.index.nine.bean;

import com.mitaza.shoppingguide.model.TabBean;
import com.mitaza.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import java.util.List;

/**
 * The 9.9 page: its navigation entries and price tabs.
 */
public class NineNewDataBean {

    private List<HomePageModulesDataBean> navigation;
    private List<TabBean> tabs;

    public List<HomePageModulesDataBean> getNavigation() {
        return navigation;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }
}
