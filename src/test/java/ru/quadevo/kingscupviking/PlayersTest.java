/*
 * Robolectric test of the player list and turn order. Names are added and deleted on
 * AddPlayerScreen, and the game starts with the remaining players, who take turns in list order.
 * Leaving the game goes through a confirmation dialog back to the menu.
 */
package ru.quadevo.kingscupviking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.quadevo.kingscupviking.screens.AddPlayerScreen;
import ru.quadevo.kingscupviking.screens.GamePlay;
import ru.quadevo.kingscupviking.screens.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    private final AppHost host = new AppHost();

    private void addPlayer(String name) {
        ((EditText) host.controller.get().findViewById(R.id.playerNameInput)).setText(name);
        host.click(R.id.addPlayerButton);
    }

    /**
     * Collects names only from the list's attached rows, which is enough for the two or three rows
     * used here.
     */
    private List<String> listed() {
        RecyclerView list = host.controller.get().findViewById(R.id.playerList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.playerName)).getText().toString());
        return names;
    }

    /**
     * Reads the first view with id playerName in the activity; on the game screen, that view holds
     * the current player.
     */
    private String turn() {
        return ((TextView) host.controller.get().findViewById(R.id.playerName)).getText().toString();
    }

    @Test
    public void playersAreListedAndTakeTurns() {
        host.launchReturning("en");
        host.click(R.id.addPlayersButton);
        // With no players, the start button leaves the screen unchanged.
        host.click(R.id.startGameButton);
        assertTrue(host.screen() instanceof AddPlayerScreen);

        addPlayer("Anna");
        // A whitespace-only name is not added, as the next assertion shows.
        addPlayer("  ");
        addPlayer("Boris");
        assertEquals(Arrays.asList("Anna", "Boris"), listed());
        RecyclerView list = host.controller.get().findViewById(R.id.playerList);
        list.getChildAt(0).findViewById(R.id.deletePlayerButton).performClick();
        AppHost.idle(1000);
        addPlayer("Maximilianus Magnus");
        assertEquals(Arrays.asList("Boris", "Maximilianus Magnus"), listed());

        host.click(R.id.startGameButton);
        assertTrue(host.screen() instanceof GamePlay);
        assertEquals(View.VISIBLE, host.controller.get().findViewById(R.id.drawsText).getVisibility());
        assertEquals("Boris", turn());
        // Two taps on deckCard1 make one turn: Boris keeps the turn after the first tap and passes
        // it on after the second, so four taps bring it back to him.
        host.click(R.id.deckCard1);
        assertEquals("Boris", turn());
        host.click(R.id.deckCard1);
        // The game screen shortens the long name to this, while the list kept it whole.
        assertEquals("Maximilianus...", turn());
        host.click(R.id.deckCard1);
        host.click(R.id.deckCard1);
        assertEquals("Boris", turn());

        host.click(R.id.buttonToMenu);
        // Leaving a running game opens a dialog, and its exit button returns to the menu.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogButtonExit).performClick();
        AppHost.idle(1000);
        assertTrue(host.screen() instanceof MainMenu);
    }
}
