/*
 * Robolectric test of choosing a language. A language is accepted with the confirm button after
 * scrolling to it, or picked by tapping its row, and each choice restarts the activity into a main
 * menu in that language. It sets the seen-tutorial option first and expects adapter positions 3
 * and 4 to be German and Spanish.
 */
package ru.quadevo.kingscupviking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadevo.kingscupviking.screens.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final AppHost host = new AppHost();

    /**
     * Call right after a language action: it needs the old activity to be finishing, and it
     * launches the intent that activity started.
     */
    private void restart(String language, String quickStartText) {
        assertEquals(language, LocaleManager.getLanguageOption(host.app));
        assertTrue(host.controller.get().isFinishing());
        host.launch(shadowOf(host.app).getNextStartedActivity());
        assertTrue(host.screen() instanceof MainMenu);
        assertTrue(AppHost.texts(host.controller.get().findViewById(R.id.content_frame)).contains(quickStartText));
    }

    @Test
    public void centredLanguageIsAcceptedAndTappedOneIsChosen() {
        AppOptions.setSeenTutorial(host.app, true);
        host.launch();
        RecyclerView list = host.controller.get().findViewById(R.id.languageList);
        list.scrollToPosition(3);
        AppHost.idle(1000);
        host.click(R.id.buttonAcceptLanguage);
        restart("de", "Schnellstart");

        host.click(R.id.chooseLanguageButton);
        list = host.controller.get().findViewById(R.id.languageList);
        View centred = list.findViewHolderForAdapterPosition(3).itemView;
        // The reopened list centres the item accepted earlier: its midpoint lies within one pixel
        // of the list's midpoint.
        assertEquals(list.getWidth() / 2f, (centred.getLeft() + centred.getRight()) / 2f, 1f);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        restart("es", "Inicio rápido");
    }
}
