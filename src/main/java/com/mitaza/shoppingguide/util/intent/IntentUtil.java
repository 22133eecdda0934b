/*
 * Builds intents for the app's screens and starts them from any context. The search, web and rank
 * screens each get their input as a string extra. jump dispatches a type/value pair to one of
 * them, and openGoods records a goods item in the browse history before opening its page. Every
 * start goes through start, which adds the flag that a non-activity context needs.
 */
package com.mitaza.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mitaza.shoppingguide.model.NormGoodsBean;
import com.mitaza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.page.footprint.BrowseHistory;
import com.mitaza.shoppingguide.page.rank.SnapUpNewActivity;
import com.mitaza.shoppingguide.page.search.SearchActivity;
import com.mitaza.shoppingguide.page.web.WebViewActivity;

/**
 * Opens the app's screens. Jump types: 1 web page (value: URL), 2 search (value: keyword),
 * 3 rank screen (value: title).
 */
public class IntentUtil {
    public static final int JUMP_WEB = 1;
    public static final int JUMP_SEARCH = 2;
    public static final int JUMP_RANK = 3;

    public static void startSearch(Activity activity, String from, Goods_Search_Hot_New hotSearchWord) {
        // A null hot word passes a null keyword on, which the other overload turns into an empty
        // one, so the search screen never receives null.
        startSearch(activity, from, hotSearchWord == null ? null : hotSearchWord.getName());
    }

    public static void startSearch(Context context, String from, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("intent_search_from", from);
        intent.putExtra("intent_keyword", keyword == null ? "" : keyword);
        start(context, intent);
    }

    public static void jump(Context context, int jumpType, String jumpValue) {
        // An unknown jump type falls to default and starts nothing.
        switch (jumpType) {
            case JUMP_WEB:
                openWeb(context, jumpValue);
                break;
            case JUMP_SEARCH:
                // Marks the search as coming from a jump. CategoryTabTest expects a sub-class
                // whose jump value is socks to open the search with that keyword.
                startSearch(context, "intent_search_from_jump", jumpValue);
                break;
            case JUMP_RANK:
                Intent intent = new Intent(context, SnapUpNewActivity.class);
                intent.putExtra("intent_title", jumpValue);
                start(context, intent);
                break;
            default:
                break;
        }
    }

    /** The web-page screen with url; a path is a page of the API server. */
    public static void openWeb(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("intent_url", ApiClientFactory.pageUrl(url));
        start(context, intent);
    }

    /** A goods item's page, recorded in the browse history. */
    public static void openGoods(Context context, NormGoodsBean goods) {
        // The history is written before the page opens, so the item is already listed when the
        // browse screen is next built; HomeTabTest expects the newest entry first.
        BrowseHistory.add(context, goods);
        openWeb(context, "goods?id=" + goods.getId());
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it, Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
