/*
 * init sets up the web view callbacks, so it comes before loadData.
 */
package com.mitaza.shoppingguide.page.index.editor.presenter;

/**
 * The editor's-picks tab's presenter.
 */
public interface IndexEditorPresenter {
    void init();

    void loadData();

    void refreshData();
}
