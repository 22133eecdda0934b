/*
 * A single static text test with no state.
 */
package com.mitaza.shoppingguide.page.index.category.util;

/**
 * Text checks for the category screen: empty is null, blank or the text "null".
 */
public class CategoryTextUtil {

    public static boolean isEmpty(String text) {
        // The null test comes first, so trim is never called on null. Because both later tests
        // trim, " null " also counts as empty.
        return text == null || text.trim().isEmpty() || "null".equals(text.trim());
    }
}
