/*
 * Declares the rank screen's single setup step.
 */
package com.mitaza.shoppingguide.page.rank.presenter;

/**
 * The rank screen's presenter.
 */
public interface ActivityPresenter {
    void initPages();
}
