package ru.quadevo.kingscupviking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Stores the user's chosen language code in the default SharedPreferences and builds a Context
 * whose resources use that language. setNewLocale only saves the choice. It takes effect when
 * setLocale wraps a new base context, as ActivityHolder does in attachBaseContext.
 */
public class LocaleManager {
    public static final String LANGUAGE_RUSSIAN = "ru";
    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_FRENCH = "fr";
    public static final String LANGUAGE_DEUTSCH = "de";
    public static final String LANGUAGE_SPANISH = "es";

    private static final String LANGUAGE_KEY = "lang";

    public static Context setLocale(Context context) {
        return updateResources(context, getLanguageOption(context));
    }

    public static void setNewLocale(Context context, String language) {
        setLanguageOption(context, language);
    }

    public static String getLanguageOption(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        return pref.getString(LANGUAGE_KEY, "");
    }

    private static void setLanguageOption(Context context, String language) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so the choice is saved before any restart reads it.
        pref.edit().putString(LANGUAGE_KEY, language).commit();
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Also changes the process-wide default locale, which affects formatting outside this
        // context.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration c = new Configuration(res.getConfiguration());
        c.setLocale(locale);
        // Returns a new context and leaves the given one unchanged, so callers must use the
        // result.
        return context.createConfigurationContext(c);
    }
}
