/*
 * Stores the browse history as one JSON array of NormGoodsBean in a private SharedPreferences
 * file. add reads the whole list, removes any entry with the same id, puts the goods first and
 * writes the list back.
 */
package com.mitaza.shoppingguide.page.footprint;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitaza.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The goods the user opened, newest first; opening one again moves it to the top.
 */
public class BrowseHistory {
    private static final String PREFS = "footprint";
    private static final String GOODS = "goods";

    public static List<NormGoodsBean> list(Context context) {
        // With nothing stored, the default "[]" gives an empty list.
        String json = prefs(context).getString(GOODS, "[]");
        return new Gson().fromJson(json, new TypeToken<List<NormGoodsBean>>() {
        }.getType());
    }

    public static void add(Context context, NormGoodsBean goods) {
        List<NormGoodsBean> list = list(context);
        for (Iterator<NormGoodsBean> it = list.iterator(); it.hasNext(); ) {
            // Every earlier entry with this id is removed. Example: [B, A] plus A becomes [A, B].
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        list.add(0, goods);
        // apply writes to disk in the background; later reads in this process see the new value at
        // once.
        prefs(context).edit().putString(GOODS, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
