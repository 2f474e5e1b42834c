/*
 * The constructor fills the two view fields and gives each of three buttons a listener that calls
 * the matching handler on the fragment; unbind reverses both. A view missing from the layout makes
 * the constructor throw when the fragment binds.
 */
package ru.quadevo.kingscupviking.screens;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.quadevo.kingscupviking.R;

/**
 * Wires AddPlayerScreen's views and click handlers from its layout; one instance serves one bind
 * and one unbind.
 */
public class AddPlayerScreen_ViewBinding implements Unbinder {
  private AddPlayerScreen target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View toMenuButtonView;

  private View addPlayerButtonView;

  private View startGameButtonView;

  @UiThread
  public AddPlayerScreen_ViewBinding(final AddPlayerScreen target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the exception message when a view is missing.
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.playerNameInput, "field 'nameInput'", EditText.class);
    target.playerList = Utils.findRequiredViewAsType(source, R.id.playerList, "field 'playerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonToMenu, "method 'onToMenu'");
    toMenuButtonView = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPlayerButton, "method 'onAddPlayer'");
    addPlayerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddPlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.startGameButton, "method 'onStartGame'");
    startGameButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartGame();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlayerScreen target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameInput = null;
    target.playerList = null;

    // Removing the listeners stops the buttons from referencing the fragment through the anonymous
    // classes.
    toMenuButtonView.setOnClickListener(null);
    toMenuButtonView = null;
    addPlayerButtonView.setOnClickListener(null);
    addPlayerButtonView = null;
    startGameButtonView.setOnClickListener(null);
    startGameButtonView = null;
  }
}
