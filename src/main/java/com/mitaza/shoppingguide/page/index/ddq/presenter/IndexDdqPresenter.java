/*
 * Shared contract of the host presenter and the per-round presenters. Each implementation uses the
 * methods its role needs and leaves the rest empty or forwards them to loadData.
 */
package com.mitaza.shoppingguide.page.index.ddq.presenter;

/**
 * The flash-sale presenters: the host loads the rounds (loadData()); a round's list loads its
 * goods (initData, loadData(70004 first load / 70001 refresh)) and shows its position.
 */
public interface IndexDdqPresenter {
    int LOAD_FIRST = 70004;
    int LOAD_REFRESH = 70001;

    void loadData();

    void initData();

    void loadData(int loadType);

    void updateState(int position);
}
