/*
 * Presents the favourites tab. init must run before requestData, whose argument is one of the two
 * load kinds below.
 */
package com.mitaza.shoppingguide.page.favorite.presenter;

/**
 * The favourites tab's presenter; requestData takes 70002 for the first load, 70001 for a
 * refresh.
 */
public interface FavoritePresenter {
    int LOAD_FIRST = 70002;
    int LOAD_REFRESH = 70001;

    void init();

    void requestData(int loadType);
}
