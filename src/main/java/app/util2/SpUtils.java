/*
 * Each call reopens the private preferences file FILE_NAME. put falls back to toString text for
 * types other than Boolean, Integer, Long and Float, so such values read back only as Strings. get
 * gives back the default both for a missing key and for a key stored under another type.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings in one SharedPreferences file. put stores by the value's type; get reads
 * with the default's type.
 */
public class SpUtils {

    public static final String FILE_NAME = "app_settings";

    public static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void put(String key, Object value, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, Context context, T defaultValue) {
        SharedPreferences sp = getSp(context);
        if (!sp.contains(key)) {
            return defaultValue;
        }
        Object value = sp.getAll().get(key);
        // The class test is exact: put("n", 5, ctx) stores an Integer, so get("n", ctx, 0L)
        // returns 0L. A null default skips the test, and the cast is unchecked.
        if (defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return (T) value;
    }

    public static boolean getBoolean(String key, Context context, boolean defaultValue) {
        // The default is boxed and never null, so the result is always a Boolean and unboxing
        // can't fail.
        return get(key, context, defaultValue);
    }

    public static String getString(String key, Context context, String defaultValue) {
        return get(key, context, defaultValue);
    }

    public static void remove(String key, Context context) {
        getSp(context).edit().remove(key).apply();
    }
}
