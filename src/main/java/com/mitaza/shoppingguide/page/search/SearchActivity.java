/*
 * Builds a keyword field, a search button, a status line and a list in code. A search sends the
 * signed "goods/search" request. On success the goods list and the adapter's text rows are rebuilt
 * in the same order, so a tapped row's position indexes goods directly. A keyword passed in
 * intent_keyword fills the field and searches at once; a null or empty one waits for the button.
 */
package com.mitaza.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mitaza.shoppingguide.model.NormGoodsBean;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen: the keyword it was opened with (intent_keyword) or typed, and the server's
 * goods that match it; a tap opens the goods page.
 */
public class SearchActivity extends Activity {

    EditText editKeyword;
    TextView tvMessage;
    ListView listGoods;
    /**
     * The goods behind the rows; it must stay in the same order as adapter, which holds only their
     * display text.
     */
    final List<NormGoodsBean> goods = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        editKeyword = new EditText(this);
        editKeyword.setSingleLine();
        Button btnSearch = new Button(this);
        btnSearch.setText("Search");
        tvMessage = new TextView(this);
        listGoods = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listGoods.setAdapter(adapter);
        root.addView(editKeyword);
        root.addView(btnSearch);
        root.addView(tvMessage);
        root.addView(listGoods);
        setContentView(root);

        // The button sends the text exactly as typed, untrimmed and even when empty.
        btnSearch.setOnClickListener(v -> search(editKeyword.getText().toString()));
        listGoods.setOnItemClickListener((parent, view, position, id) -> IntentUtil.openGoods(this, goods.get(position)));
        String keyword = getIntent().getStringExtra("intent_keyword");
        editKeyword.setText(keyword);
        if (keyword != null && !keyword.isEmpty()) {
            search(keyword);
        }
    }

    void search(String keyword) {
        tvMessage.setText("Searching…");
        ApiClientFactory.subscribe(this, ApiClientFactory.create().requestGoodsList(
                RequestSigner.signParams(RequestSigner.params("goods/search", "keyword", keyword), this)),
                response -> {
                    // Refilled before the adapter rows, so both hold the same items in the same
                    // order.
                    goods.clear();
                    goods.addAll(response.getData());
                    adapter.clear();
                    for (NormGoodsBean item : goods) {
                        // Each row is the title, two spaces, then ¥ and the price.
                        adapter.add(item.getTitle() + "  ¥" + item.getPrice());
                    }
                    tvMessage.setText(goods.isEmpty() ? "No goods match \"" + keyword + "\"" : goods.size() + " goods");
                },
                error -> tvMessage.setText("Loading failed"));
    }
}
