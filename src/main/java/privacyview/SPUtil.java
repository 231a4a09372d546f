/*
 * Stores and reads strings in one private SharedPreferences file; the Object value and default
 * must be Strings or null, because both are cast to String.
 */
package privacyview;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in the app's SharedPreferences. */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        // apply commits the edit in memory at once and writes it to disk in the background.
        prefs(context).edit().putString(key, (String) value).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return prefs(context).getString(key, (String) defaultValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
