package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the app's string settings, such as the cached catalog
 * ("exit_json") and the time it was fetched ("time_of_get_app_EXIT").
 */
public class PrefStore {
    private static PrefStore instance;
    private final SharedPreferences preferences;

    private PrefStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_store", Context.MODE_PRIVATE);
    }

    public static synchronized PrefStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefStore(context);
        }
        return instance;
    }

    /** An absent key gives "". */
    public String get(String key) {
        return preferences.getString(key, "");
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
