/*
 * Shows the stored browse history as a plain list built in code. Each time the screen resumes it
 * reloads the list from BrowseHistory, so goods opened meanwhile appear at the top. A tap opens
 * the goods at that position again.
 */
package com.mitaza.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mitaza.shoppingguide.model.NormGoodsBean;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The browse history: the goods the user opened, newest first; a tap opens one again.
 */
public class BrowseGoodsActivity extends Activity {

    TextView tvEmpty;
    ListView listGoods;
    ArrayAdapter<String> adapter;
    /**
     * The adapter's rows and this list always have the same order, because onResume refills both
     * from the same load. That is why a click's position indexes straight into this list.
     */
    List<NormGoodsBean> goods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("My history");
        tvEmpty = new TextView(this);
        tvEmpty.setText("You have not opened any goods yet");
        listGoods = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listGoods.setAdapter(adapter);
        listGoods.setOnItemClickListener((parent, view, position, id) -> IntentUtil.openGoods(this, goods.get(position)));
        root.addView(title);
        root.addView(tvEmpty);
        root.addView(listGoods);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        goods = BrowseHistory.list(this);
        adapter.clear();
        for (NormGoodsBean item : goods) {
            // Example row: title "Socks" with price "9.9" reads "Socks  ¥9.9".
            adapter.add(item.getTitle() + "  ¥" + item.getPrice());
        }
        // The empty message shows only when the history has no goods.
        tvEmpty.setVisibility(goods.isEmpty() ? TextView.VISIBLE : TextView.GONE);
    }
}
