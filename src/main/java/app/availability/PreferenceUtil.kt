/*
 * Wraps one SharedPreferences file in typed getters and setters for booleans and strings; every
 * read falls back to the given default.
 */
package app.availability

import android.content.Context

/** The app's settings, kept in its default SharedPreferences. */
class PreferenceUtil(context: Context) {
    private val preferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    /**
     * apply updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * The elvis makes the result non-null even when the platform hands back null.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
