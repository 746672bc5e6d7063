/*
 * Keeps one cached copy of the logged-in user. The constructor loads the saved JSON once; saveUser
 * and logout change the memory copy and the "user" SharedPreferences file together; isLogin and
 * isVip read only the memory copy.
 */
package com.rensavex.excel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rensavex.excel.App;
import com.rensavex.excel.loginAndVip.model.User;

/**
 * The logged-in user, kept as JSON in SharedPreferences so it survives a restart.
 */
public class UserManager {
    private static final String KEY_USER = "user";
    private static UserManager instance;
    private User user;

    private UserManager() {
        init();
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /** Restores the saved user (null when none). */
    public void init() {
        String json = prefs().getString(KEY_USER, null);
        // With no saved key the user stays null, so isLogin and isVip both return false.
        user = json == null ? null : new Gson().fromJson(json, User.class);
    }

    public void saveUser(User user) {
        this.user = user;
        // apply writes in the background, but the memory copy is already set, so reads right after
        // see the new user.
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public User getUser() {
        return user;
    }

    public boolean isLogin() {
        return user != null;
    }

    public boolean isVip() {
        // Only isVip 1 counts; 0 or any other value is not a member.
        return user != null && user.getIsVip() == 1;
    }

    public void logout() {
        user = null;
        prefs().edit().remove(KEY_USER).apply();
    }

    private SharedPreferences prefs() {
        return App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}
