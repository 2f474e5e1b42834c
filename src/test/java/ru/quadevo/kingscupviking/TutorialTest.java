/*
 * Robolectric test of the first-run tutorial. A language is stored but the seen-tutorial option is
 * unset, and each host.tapTarget() moves one step. The steps lead through the menu,
 * AddPlayerScreen, a game with one player, a card draw and its dialog, and back to the menu.
 */
package ru.quadevo.kingscupviking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.quadevo.kingscupviking.screens.AddPlayerScreen;
import ru.quadevo.kingscupviking.screens.GamePlay;
import ru.quadevo.kingscupviking.screens.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Test
    public void firstRunTutorialLeadsThroughPlayersAndGameBackToMenu() {
        AppHost host = new AppHost();
        LocaleManager.setNewLocale(host.app, "en");
        ActivityHolder activity = host.launch();

        host.tapTarget();
        assertTrue(host.screen() instanceof MainMenu);
        host.tapTarget();
        assertTrue(host.screen() instanceof AddPlayerScreen);

        ((EditText) activity.findViewById(R.id.playerNameInput)).setText("Anna");
        // Between tutorial steps, the player is added with the ordinary buttons, not with
        // tapTarget.
        host.click(R.id.addPlayerButton);
        host.click(R.id.startGameButton);
        assertTrue(host.screen() instanceof GamePlay);

        host.tapTarget();
        assertEquals("52/52", AppHost.texts(activity.findViewById(R.id.cardsCount)).get(0));
        host.tapTarget();
        // The counter reads remaining cards over total: 52/52 before the draw and 51/52 after one
        // card.
        assertEquals("51/52", AppHost.texts(activity.findViewById(R.id.cardsCount)).get(0));
        host.tapTarget();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        host.tapTarget();
        assertFalse(activity.findViewById(R.id.cardInstructionButton).isEnabled());
        // The option is still unset one step before the end; only the last tap stores it.
        assertFalse(AppOptions.getSeenTutorial(host.app));
        host.tapTarget();
        assertTrue(AppOptions.getSeenTutorial(host.app));
        assertTrue(host.screen() instanceof MainMenu);
    }
}
