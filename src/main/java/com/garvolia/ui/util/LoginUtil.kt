package com.garvolia.ui.util

import android.content.SharedPreferences

object LoginUtil {
    /**
     * A user counts as logged in when a token is stored and the stored expiry time
     * has not passed yet.
     */
    @JvmStatic
    fun isLoggedIn(preferences: SharedPreferences): Boolean {
        val token = preferences.getString("com.garvolia.sharedpreferences.account.token", "")
        // A missing token key also yields the empty default, so absent and empty tokens both mean
        // logged out.
        if ("" == token) return false
        val expires = preferences.getString("com.garvolia.sharedpreferences.account.expires_in", "")
        if ("" != expires) {
            // The stored expiry is parsed as epoch milliseconds; a non-numeric value throws
            // NumberFormatException instead of returning false, and an expiry equal to now still
            // counts as logged in.
            if (System.currentTimeMillis() - java.lang.Long.parseLong(expires) > 0)
                return false
        } else {
            return false
        }
        return true
    }
}
