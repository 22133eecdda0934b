/*
 * Contract shared by goods-list page presenters. CategoryPresenter treats any type other than
 * LOAD_FIRST as a refresh.
 */
package com.mitaza.shoppingguide.page.index.home.presenter;

/**
 * A goods-list page's presenter; loadData takes 70002 for the first load, 70001 for a refresh.
 */
public interface GoodsListPagePresenter {
    int LOAD_FIRST = 70002;
    int LOAD_REFRESH = 70001;

    void setCurrentPosition(int position);

    void initData();

    void initViews();

    void loadData(int loadType);
}
