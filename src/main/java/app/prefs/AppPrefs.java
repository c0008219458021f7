/*
 * Static holders for shared preferences and an editor, reassigned by each caller.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class AppPrefs {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
}
