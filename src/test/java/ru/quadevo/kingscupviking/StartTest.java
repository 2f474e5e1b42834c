/*
 * Robolectric tests of the first screen. With no stored language, the language screen comes up;
 * with English stored, the main menu opens with the banner shown and music playing.
 */
package ru.quadevo.kingscupviking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadevo.kingscupviking.screens.MainMenu;
import ru.quadevo.kingscupviking.screens.SelectLanguage;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchAsksForLanguage() {
        AppHost host = new AppHost();
        ActivityHolder activity = host.launch();

        assertTrue(host.screen() instanceof SelectLanguage);
        // INVISIBLE on first launch; MenuTest expects it to be VISIBLE when this screen is opened
        // from the menu.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonToMenu).getVisibility());
        assertTrue(AppHost.texts(activity.findViewById(R.id.languageList)).contains("English"));
    }

    @Test
    public void storedLanguageOpensMenuWithBanner() {
        AppHost host = new AppHost();
        ActivityHolder activity = host.launchReturning(LocaleManager.LANGUAGE_ENGLISH);

        assertTrue(host.screen() instanceof MainMenu);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(host.musicPlaying());
    }
}
