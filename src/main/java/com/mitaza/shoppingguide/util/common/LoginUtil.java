/*
 * Keeps the signed-in user's name under one key in a private shared-preferences file. That stored
 * name is the whole sign-in state, so isLogin, login and logout all turn on that single key.
 */
package com.mitaza.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, kept by the sign-in screen.
 */
public class LoginUtil {
    private static final String PREFS = "user";
    private static final String USER_NAME = "user_name";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        // The user counts as signed in exactly when a name is stored; once the key is removed, the
        // default null comes back.
        return getUserName(context) != null;
    }

    public static String getUserName(Context context) {
        return prefs(context).getString(USER_NAME, null);
    }

    public static void login(Context context, String userName) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isLogin already sees the name.
        prefs(context).edit().putString(USER_NAME, userName).apply();
    }

    public static void logout(Context context) {
        prefs(context).edit().remove(USER_NAME).apply();
    }
}
