/* Stand-in for the analytics tracker: hands each event on to the Analytics stand-in. */
package com.mitaza.shoppingguide.stats.tracker;

import com.mitaza.shoppingguide.util.analytics.Analytics;

public class AnalyticsTracker {

    public static void track(String event) {
        Analytics.track(null, event);
    }
}
