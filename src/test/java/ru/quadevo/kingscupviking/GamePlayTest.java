/*
 * Plays GamePlay through the real activity. Each test launches as a returning English user,
 * presses quick start, and then works only through clicks and dialogs. It reads GamePlay's private
 * deck state by reflection to learn which card is face up. One card takes two taps on deckCard1,
 * which is why the loops click it twice.
 */
package ru.quadevo.kingscupviking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.quadevo.kingscupviking.entities.Card;
import ru.quadevo.kingscupviking.screens.GamePlay;
import ru.quadevo.kingscupviking.screens.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
    /**
     * Indexed by suit, 1 to 4; index 0 is unused.
     */
    private static final int[] SUIT_ICONS = {0, R.drawable.diamond_card, R.drawable.heart_card, R.drawable.spades_card, R.drawable.cross_card};
    /**
     * JUnit makes a new instance per test, so every test gets a fresh host and reset static state.
     */
    private final AppHost host = new AppHost();
    private ActivityHolder activity;

    private void quickStart() {
        activity = host.launchReturning("en");
        host.click(R.id.quickStartButton);
        assertTrue(host.screen() instanceof GamePlay);
    }

    /** Flips and throws away the given number of cards. */
    private void play(int cards) {
        for (int card = 0; card < cards; card++) {
            host.click(R.id.deckCard1);
            host.click(R.id.deckCard1);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String string(String name) {
        // Card fields hold resource names, so they are turned into ids by name; an unknown name
        // gives 0, and getString then throws.
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    private Card faceUpCard() {
        List<?> deck = (List<?>) AppHost.getField(host.screen(), "deck");
        return (Card) deck.get((int) AppHost.getField(host.screen(), "curCardID"));
    }

    private View popup() {
        return activity.findViewById(R.id.vikingPopup);
    }

    @Test
    public void wholeRoundDealsEveryCardOnceThenRestartsOrGivesUp() {
        quickStart();
        assertEquals("52/52", text(R.id.cardsCount));
        Set<Card> dealt = new HashSet<>();
        // left is the count after this flip: the first flip shows 51/52 and the last shows 0/52.
        for (int left = 51; left >= 0; left--) {
            host.click(R.id.deckCard1);
            Card card = faceUpCard();
            // add returns false on a repeat; with no equals in Card, repeats are judged by object
            // identity.
            assertTrue(dealt.add(card));
            assertEquals(left + "/52", text(R.id.cardsCount));
            assertEquals(card.getValue(), text(R.id.cardValueTop));
            assertEquals(string(card.getTitle()), text(R.id.cardTitle));
            assertEquals(string(card.getDescription()), text(R.id.cardDesc));
            // Suits 1 and 2 must be drawn in red_cards, and 3 and 4 in black_cards.
            boolean red = card.getSuit() <= 2;
            assertEquals(activity.getColor(red ? R.color.red_cards : R.color.black_cards),
                    ((TextView) activity.findViewById(R.id.cardValueBottom)).getCurrentTextColor());
            ImageView icon = activity.findViewById(R.id.cardIconTop);
            // A J card hides the top icon instead of showing its suit.
            if (card.getValue().equals("J"))
                assertEquals(View.INVISIBLE, icon.getVisibility());
            else
                assertEquals(SUIT_ICONS[card.getSuit()], shadowOf(icon.getDrawable()).getCreatedFromResId());
            host.click(R.id.deckCard1);
        }
        assertEquals(52, dealt.size());
        // Throwing away the 52nd card must bring up the game-over dialog.
        AlertDialog gameOver = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(gameOver.isShowing());

        gameOver.findViewById(R.id.dialogButtonRestart).performClick();
        AppHost.idle(1000);
        // Restart refills the deck on the same screen rather than leaving it.
        assertEquals("52/52", text(R.id.cardsCount));
        host.click(R.id.deckCard1);
        assertEquals("51/52", text(R.id.cardsCount));
        host.click(R.id.deckCard1);

        // The first restarted card was already thrown away above, so 51 more empty the deck.
        play(51);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogButtonGiveUp).performClick();
        AppHost.idle(1000);
        assertTrue(host.screen() instanceof MainMenu);
    }

    @Test
    public void instructionDialogExplainsFaceUpCard() {
        quickStart();
        // With no card face up yet, the instruction button starts disabled.
        assertFalse(activity.findViewById(R.id.cardInstructionButton).isEnabled());
        host.click(R.id.deckCard1);
        host.click(R.id.cardInstructionButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(faceUpCard().getTitle()), ((TextView) dialog.findViewById(R.id.cardTitle)).getText().toString());
        assertEquals(string(faceUpCard().getInstruction()), ((TextView) dialog.findViewById(R.id.cardInstruction)).getText().toString());
        dialog.findViewById(R.id.dialogButtonExit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pauseDialogResumesOrExitsAndMusicSwitches() {
        quickStart();
        // In the game, this button opens the pause dialog instead of leaving.
        host.click(R.id.buttonToMenu);
        AlertDialog pause = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(pause.isShowing());
        pause.findViewById(R.id.dialogButtonResume).performClick();
        assertFalse(pause.isShowing());
        assertTrue(host.screen() instanceof GamePlay);

        host.click(R.id.buttonSwitchMusic);
        // Both the service's player and the saved option are checked.
        assertFalse(host.musicPlaying());
        assertFalse(AppOptions.getMusicSettings(host.app));
        host.click(R.id.buttonToMenu);
        // The pause dialog shows again as the same object, so the earlier reference still reaches
        // its buttons.
        pause.findViewById(R.id.dialogButtonExit).performClick();
        AppHost.idle(1000);
        assertTrue(host.screen() instanceof MainMenu);
    }

    @Test
    public void interstitialAfterFifthCardBringsPopup() {
        quickStart();
        // The popup stays hidden through the first five cards and appears only once the fifth is
        // thrown away.
        for (int card = 0; card < 5; card++) {
            assertEquals(View.INVISIBLE, popup().getVisibility());
            host.click(R.id.deckCard1);
            host.click(R.id.deckCard1);
        }
        assertEquals(View.VISIBLE, popup().getVisibility());
        // Open and closed are told apart by scale, 1 versus 0, not by visibility.
        assertEquals(1f, popup().getScaleX(), 0f);
        host.click(R.id.dismissVikingPopup);
        assertEquals(0f, popup().getScaleX(), 0f);

        // Five more cards, ten in all, bring it back.
        play(5);
        assertEquals(1f, popup().getScaleX(), 0f);
        // Recorded before the tap so that the purchase check finds the product owned.
        BillingProcessor.recordPurchaseForTest(Environment.productID);
        host.click(R.id.popupDisableAd);
        assertEquals(0f, popup().getScaleX(), 0f);
        assertTrue(Environment.isAdDisabled());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        // Once ads are off, five more cards no longer bring the popup.
        play(5);
        assertEquals(0f, popup().getScaleX(), 0f);
    }
}
