/*
 * Connects a MainMenu fragment to its layout. It fills the two background images, the ad button,
 * the quick start, add players and music buttons, and routes debounced clicks to the matching menu
 * handlers. The language and instruction buttons get click handlers only, with no field. Each
 * clicked view is also kept here so unbind can remove its listener. unbind clears the target
 * first, so a second call throws IllegalStateException.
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

public class MainMenu_ViewBinding implements Unbinder {
  /**
   * The menu being bound. Unbind sets it to null, which marks the bindings as cleared.
   */
  private MainMenu target;

  /**
   * Each view field below exists only so unbind can detach the listener set on that view.
   */
  private View view2131296353;

  private View view2131296420;

  private View view2131296285;

  private View view2131296306;

  private View view2131296324;

  private View view2131296481;

  /**
   * All lookups are required, so a layout missing any of these ids makes construction fail. Must
   * run on the UI thread.
   */
  @UiThread
  public MainMenu_ViewBinding(final MainMenu target, View source) {
    this.target = target;

    View view;
    target.back1 = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'back1'", ImageView.class);
    target.back2 = Utils.findRequiredViewAsType(source, R.id.imageBackground2, "field 'back2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.disableAdButton, "field 'disableAdButton' and method 'onDisable'");
    // The field gets the view cast to TextView, and castView fails if it is another type. The
    // listener sends taps to onDisable.
    target.disableAdButton = Utils.castView(view, R.id.disableAdButton, "field 'disableAdButton'", TextView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisable();
      }
    });
    view = Utils.findRequiredView(source, R.id.quickStartButton, "field 'quickStartButton' and method 'onQuickStart'");
    target.quickStartButton = view;
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickStart();
      }
    });
    // The field name addPlayerButton differs from the id addPlayersButton, and the binding uses
    // each name as written.
    view = Utils.findRequiredView(source, R.id.addPlayersButton, "field 'addPlayerButton' and method 'onAddPlayer'");
    target.addPlayerButton = view;
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSwitchMusic, "field 'buttonSwitchMusic' and method 'onMusicSwitch'");
    target.buttonSwitchMusic = Utils.castView(view, R.id.buttonSwitchMusic, "field 'buttonSwitchMusic'", ImageButton.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicSwitch();
      }
    });
    // Bound for its click only. MainMenu has no field for this view.
    view = Utils.findRequiredView(source, R.id.chooseLanguageButton, "method 'onSelectLanguage'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.toInstructionButton, "method 'toInstructionsClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInstructionsClick();
      }
    });
  }

  /**
   * Nulls target before touching anything else, so a repeated call throws instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields. Code in MainMenu that reads them after this point, such as
    // the background animator's listener, would get null.
    target.back1 = null;
    target.back2 = null;
    target.disableAdButton = null;
    target.quickStartButton = null;
    target.addPlayerButton = null;
    target.buttonSwitchMusic = null;

    // The anonymous listeners capture target, so removing them lets the fragment be released even
    // if the views live on.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
