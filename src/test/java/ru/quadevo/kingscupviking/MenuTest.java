/*
 * Robolectric tests of the main menu. One test follows the music switch through its icon, the
 * stored music setting and playback, across a relaunch and across a pause and resume. The other
 * opens the player, language and instruction screens from their buttons and returns to the menu
 * with buttonToMenu.
 */
package ru.quadevo.kingscupviking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadevo.kingscupviking.screens.AddPlayerScreen;
import ru.quadevo.kingscupviking.screens.InstructionScreen;
import ru.quadevo.kingscupviking.screens.MainMenu;
import ru.quadevo.kingscupviking.screens.SelectLanguage;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final AppHost host = new AppHost();

    /**
     * Reads, through the Robolectric shadow, the drawable resource the music button's image was
     * created from, so the icon is compared by resource id.
     */
    private int musicIcon() {
        ImageButton button = host.controller.get().findViewById(R.id.buttonSwitchMusic);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void musicSwitchIsSavedAndFollowedByPlayback() {
        host.launchReturning("en");
        assertTrue(host.musicPlaying());
        assertEquals(R.drawable.ic_music_enabled, musicIcon());

        host.click(R.id.buttonSwitchMusic);
        assertFalse(host.musicPlaying());
        assertEquals(R.drawable.ic_music_disabled, musicIcon());
        assertFalse(AppOptions.getMusicSettings(host.app));

        // Destroying the activity before relaunching shows that the disabled state comes from the
        // stored setting, not from the old activity.
        host.controller.pause().stop().destroy();
        host.launch();
        assertFalse(host.musicPlaying());
        assertEquals(R.drawable.ic_music_disabled, musicIcon());

        host.click(R.id.buttonSwitchMusic);
        assertTrue(host.musicPlaying());
        // With music enabled, playback follows the lifecycle: pause stops it and resume starts it
        // again.
        host.controller.pause();
        assertFalse(host.musicPlaying());
        host.controller.resume();
        assertTrue(host.musicPlaying());
    }

    @Test
    public void buttonsOpenScreensAndBackReturns() {
        ActivityHolder activity = host.launchReturning("en");

        host.click(R.id.addPlayersButton);
        assertTrue(host.screen() instanceof AddPlayerScreen);
        host.click(R.id.buttonToMenu);
        assertTrue(host.screen() instanceof MainMenu);

        host.click(R.id.chooseLanguageButton);
        assertTrue(host.screen() instanceof SelectLanguage);
        // Opened from the menu, the back button is VISIBLE; on first launch StartTest expects it
        // to be INVISIBLE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonToMenu).getVisibility());
        host.click(R.id.buttonToMenu);
        assertTrue(host.screen() instanceof MainMenu);

        host.click(R.id.toInstructionButton);
        assertTrue(host.screen() instanceof InstructionScreen);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        String[] pages = activity.getResources().getStringArray(R.array.instruction_pages);
        // The page count is checked against the instruction_pages array, so the pager must have
        // one page per entry.
        assertEquals(pages.length, pager.getAdapter().getCount());
        assertTrue(AppHost.texts(pager).contains(pages[0]));
        pager.setCurrentItem(pages.length - 1);
        // Waits before reading so that the jump to the last page takes effect and its text is in
        // the pager.
        AppHost.idle(1000);
        assertTrue(AppHost.texts(pager).contains(pages[pages.length - 1]));
        host.click(R.id.buttonToMenu);
        assertTrue(host.screen() instanceof MainMenu);
    }
}
