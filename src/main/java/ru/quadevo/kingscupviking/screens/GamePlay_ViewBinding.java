/*
 * Connects a GamePlay fragment to its inflated layout. The constructor finds each required view in
 * the source hierarchy and stores it in the target's fields. It also attaches debounced click
 * listeners that call the fragment's handlers. Each view that gets a listener is also kept in a
 * private field here, so unbind can detach the listener later. Construct the binder once, after
 * the layout is inflated, then call unbind once. A second unbind throws IllegalStateException,
 * because target is already null by then.
 */
package ru.quadevo.kingscupviking.screens;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.quadevo.kingscupviking.R;

public class GamePlay_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GamePlay target;

  /**
   * Each view field below holds one view that received a click listener. It is kept only so unbind
   * can clear that listener, and nothing else reads it.
   */
  private View view2131296341;

  private View view2131296307;

  private View view2131296306;

  private View view2131296490;

  private View view2131296314;

  private View view2131296355;

  private View view2131296417;

  private View view2131296337;

  private View view2131296338;

  private View view2131296339;

  private View view2131296340;

  /**
   * Every lookup here is required, so if any of these ids is missing from source, construction
   * fails instead of leaving a null field. It must run on the UI thread because it attaches
   * listeners to views.
   */
  @UiThread
  public GamePlay_ViewBinding(final GamePlay target, View source) {
    this.target = target;

    View view;
    target.mCardFrontLayout = Utils.findRequiredView(source, R.id.cardFront, "field 'mCardFrontLayout'");
    target.cardsCount = Utils.findRequiredViewAsType(source, R.id.cardsCount, "field 'cardsCount'", TextView.class);
    target.deckView = Utils.findRequiredView(source, R.id.deck, "field 'deckView'");
    // deckCard5 is bound three ways: as firstCard, as an onCardBack click target, and as the first
    // entry of deckOnBoard.
    view = Utils.findRequiredView(source, R.id.deckCard5, "field 'firstCard' and method 'onCardBack'");
    target.firstCard = view;
    view2131296341 = view;
    // The debouncing listener drops a click that arrives before a previous debounced click has
    // been handled, so a quick double tap reaches onCardBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardBack();
      }
    });
    target.drawText = Utils.findRequiredViewAsType(source, R.id.drawsText, "field 'drawText'", TextView.class);
    target.playerNameText = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerNameText'", TextView.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", TextView.class);
    target.cardDesc = Utils.findRequiredViewAsType(source, R.id.cardDesc, "field 'cardDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonToMenu, "field 'menuButton' and method 'toMenu'");
    target.menuButton = view;
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMenu();
      }
    });
    target.uiLayout = Utils.findRequiredView(source, R.id.uiLayout, "field 'uiLayout'");
    view = Utils.findRequiredView(source, R.id.buttonSwitchMusic, "field 'buttonSwitchMusic' and method 'onMusicSwitch'");
    // The listener goes on the raw view, but the field gets the ImageButton cast. castView fails
    // if the view is of another type.
    target.buttonSwitchMusic = Utils.castView(view, R.id.buttonSwitchMusic, "field 'buttonSwitchMusic'", ImageButton.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicSwitch();
      }
    });
    // vikingPopup and dismissVikingPopup both call onViking, so a tap on either one runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.vikingPopup, "field 'vikingPopup' and method 'onViking'");
    target.vikingPopup = view;
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViking();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardInstructionButton, "field 'cardInstructionButton' and method 'showInstruction'");
    target.cardInstructionButton = Utils.castView(view, R.id.cardInstructionButton, "field 'cardInstructionButton'", ImageButton.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstruction();
      }
    });
    // Bound for its click only. No fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.dismissVikingPopup, "method 'onViking'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViking();
      }
    });
    view = Utils.findRequiredView(source, R.id.popupDisableAd, "method 'onDisableAd'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisableAd();
      }
    });
    // deckCard1 through deckCard4 also call onCardBack, so a tap on any of the five deck card
    // views reaches the same handler.
    view = Utils.findRequiredView(source, R.id.deckCard1, "method 'onCardBack'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.deckCard2, "method 'onCardBack'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.deckCard3, "method 'onCardBack'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.deckCard4, "method 'onCardBack'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardBack();
      }
    });
    // listFilteringNull drops null entries. Required lookups never yield null, so cardIcons always
    // has two entries: the top icon at index 0 and the bottom icon at index 1. cardValues follows
    // the same order.
    target.cardIcons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cardIconTop, "field 'cardIcons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.cardIconBottom, "field 'cardIcons'", ImageView.class));
    target.cardValues = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cardValueTop, "field 'cardValues'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cardValueBottom, "field 'cardValues'", TextView.class));
    // The list runs from deckCard5 down to deckCard1. Index 0 is therefore the same view as
    // firstCard, and index 4 is deckCard1.
    target.deckOnBoard = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.deckCard5, "field 'deckOnBoard'"),
        Utils.findRequiredView(source, R.id.deckCard4, "field 'deckOnBoard'"),
        Utils.findRequiredView(source, R.id.deckCard3, "field 'deckOnBoard'"),
        Utils.findRequiredView(source, R.id.deckCard2, "field 'deckOnBoard'"),
        Utils.findRequiredView(source, R.id.deckCard1, "field 'deckOnBoard'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared before any other work, so a second call
    // hits the null check and throws.
    GamePlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the fragment so it stops holding views after its view hierarchy is
    // gone. Fragment code that touches these fields after unbind sees null.
    target.mCardFrontLayout = null;
    target.cardsCount = null;
    target.deckView = null;
    target.firstCard = null;
    target.drawText = null;
    target.playerNameText = null;
    target.cardTitle = null;
    target.cardDesc = null;
    target.menuButton = null;
    target.uiLayout = null;
    target.buttonSwitchMusic = null;
    target.vikingPopup = null;
    target.cardInstructionButton = null;
    target.cardIcons = null;
    target.cardValues = null;
    target.deckOnBoard = null;

    // Each listener is an anonymous class that captures target, so leaving it attached would keep
    // the fragment reachable through its former views.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
