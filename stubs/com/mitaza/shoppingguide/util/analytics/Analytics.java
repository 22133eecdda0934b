/*
 * Stand-in for the analytics service the app reports to: it keeps each event in memory (name
 * and values), in the order sent.
 */
package com.mitaza.shoppingguide.util.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Analytics {
    public static final List<String> events = new ArrayList<>();

    private static void send(String name, String... values) {
        events.add(name + Arrays.toString(values));
    }

    public static void track(Context context, String page) {
        send("track", page);
    }

    public static void trackPage(Context context, String page) {
        send("page", page);
    }

    public static void record(Context context, String page) {
        send("record", page);
    }

    public static void trackPageView(Context context, String index, String from, String name, String id) {
        send("pageView", index, from, name, id);
    }

    public static void trackPageInfo(Context context, String index, String from, String name, String id) {
        send("pageInfo", index, from, name, id);
    }

    public static void logRoundEvent(Context context, String round) {
        send("round", round);
    }

    public static void logRoundPageEvent(Context context, String index, String from, String name, String id) {
        send("roundPage", index, from, name, id);
    }
}
