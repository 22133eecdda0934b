/*
 * One mutable static list that starts empty. IndexHomePresenter replaces the whole list on each
 * successful hot-search load.
 */
package com.mitaza.shoppingguide.page.index.home.cache;

import com.mitaza.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot search words the home screen loaded last, read by the other search bars.
 */
public class HotSearchCache {
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
