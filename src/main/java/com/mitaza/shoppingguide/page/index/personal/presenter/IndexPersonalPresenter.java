/*
 * Declares the personal tab's actions: setting up and refreshing the signed-in state and savings,
 * opening trade and personal pages by code, sharing the app, and the two update checks.
 */
package com.mitaza.shoppingguide.page.index.personal.presenter;

/**
 * The personal tab's presenter. toTradePage takes 30001 (cart) or 30002 (orders);
 * toPersonalPage 20005 favourites, 20006 history, 20007 suggestions, 20008 service, 20009
 * about, 20010 help.
 */
public interface IndexPersonalPresenter {
    void init();

    void loadPersonalData();

    void refreshPersonalInfo();

    void toTradePage(int page);

    void toPersonalPage(int page);

    void shareApp();

    void updateAppOld();

    void updateAppPro();
}
