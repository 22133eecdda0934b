/*
 * Turns NormGoodsBean items into the three lines of a goods row and hands a tap to
 * IntentUtil.openGoods with the stored context. show() keeps a list's existing adapter of this
 * type and only swaps its items; any other adapter, or none, is replaced by a new one.
 */
package com.mitaza.shoppingguide.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.mitaza.shoppingguide.model.NormGoodsBean;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import java.util.List;

/**
 * The goods lists of the home pages, 9.9 and rank screens; a tap opens the goods page and
 * records it in the browse history. Ranked goods show their rank number.
 */
public class NormGoodsAdapter extends GoodsAdapter<NormGoodsBean> {
    private final Context context;

    public NormGoodsAdapter(Context context, List<NormGoodsBean> items) {
        super(items);
        this.context = context;
    }

    /** Shows the goods in the list, in the list's goods adapter when it has one. */
    public static void show(RecyclerView list, List<NormGoodsBean> goods) {
        // Reusing the adapter keeps the list's current views and layout, while setItems still
        // redraws all rows.
        if (list.getAdapter() instanceof NormGoodsAdapter) {
            ((NormGoodsAdapter) list.getAdapter()).setItems(goods);
        } else {
            list.setAdapter(new NormGoodsAdapter(list.getContext(), goods));
        }
    }

    @Override
    protected String[] lines(NormGoodsBean goods) {
        // A rank of zero or less means unranked: rank 3 with title "Tea" gives "No.3 Tea", rank 0
        // gives just "Tea".
        String title = goods.getRank_num() > 0 ? "No." + goods.getRank_num() + " " + goods.getTitle() : goods.getTitle();
        return new String[]{title, "¥" + goods.getPrice() + "  coupon ¥" + goods.getCoupon_value(),
                "Sold " + goods.getSell_num()};
    }

    @Override
    protected void open(NormGoodsBean goods) {
        IntentUtil.openGoods(context, goods);
    }
}
