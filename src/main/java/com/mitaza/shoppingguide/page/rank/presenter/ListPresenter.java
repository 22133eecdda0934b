/*
 * Declares a rank list's actions: the floating counter position, the loading state, and loading by
 * type.
 */
package com.mitaza.shoppingguide.page.rank.presenter;

/**
 * A rank list's presenter; loadData takes 70004 for the first load, 70001 for a refresh.
 */
public interface ListPresenter {
    int LOAD_FIRST = 70004;
    int LOAD_REFRESH = 70001;

    void updatePosition(int position);

    void showLoading();

    void loadData(int loadType);
}
