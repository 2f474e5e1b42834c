package ru.quadevo.kingscupviking;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes two boolean user options, music on or off and whether the tutorial was seen, in
 * the default SharedPreferences. The preferences object is fetched from the first Context passed
 * in and cached in a static field for all later calls.
 */
public class AppOptions {
    private static final String musicSetting = "music";
    private static final String tutorialSeen = "tutorialSeen";
    private static SharedPreferences sharedPreferences;

    private static void getPreferences(Context context) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getMusicSettings(Context c) {
        if (sharedPreferences == null)
            getPreferences(c);
        // Music counts as on when nothing has been stored yet.
        return sharedPreferences.getBoolean(musicSetting, true);
    }

    public static void setMusicSettings(Context c, boolean setting) {
        if (sharedPreferences == null)
            getPreferences(c);
        // apply saves in the background, and the new value can be read back at once.
        sharedPreferences.edit().putBoolean(musicSetting, setting).apply();
    }

    public static void setSeenTutorial(Context c, boolean setting) {
        if (sharedPreferences == null)
            getPreferences(c);
        sharedPreferences.edit().putBoolean(tutorialSeen, setting).apply();
    }

    public static boolean getSeenTutorial(Context c) {
        if (sharedPreferences == null)
            getPreferences(c);
        // The tutorial counts as unseen until it is set.
        return sharedPreferences.getBoolean(tutorialSeen, false);
    }
}
