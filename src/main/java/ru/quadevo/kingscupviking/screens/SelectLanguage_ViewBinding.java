/*
 * Connects a SelectLanguage screen to its views: the constructor finds the menu button, the
 * language list and the accept button under the given root view, stores the first two on the
 * target and sends clicks on both buttons to the target's handlers. unbind undoes this by clearing
 * those fields and detaching the listeners, and works only once per binding.
 */
package ru.quadevo.kingscupviking.screens;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import ru.quadevo.kingscupviking.R;

public class SelectLanguage_ViewBinding implements Unbinder {
  private SelectLanguage target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View toMenuButtonView;

  private View acceptLanguageButtonView;

  @UiThread
  public SelectLanguage_ViewBinding(final SelectLanguage target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.buttonToMenu, "field 'toMenu' and method 'onToMenu'");
    target.toMenu = Utils.castView(view, R.id.buttonToMenu, "field 'toMenu'", ImageButton.class);
    toMenuButtonView = view;
    // The debouncing listener skips a rapid repeat tap, so the handler is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToMenu();
      }
    });
    target.languageListView = Utils.findRequiredViewAsType(source, R.id.languageList, "field 'languageListView'", DiscreteScrollView.class);
    // The accept button is bound only for its click and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.buttonAcceptLanguage, "method 'onLanguageAccept'");
    acceptLanguageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLanguageAccept();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLanguage target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toMenu = null;
    target.languageListView = null;

    // Removing the listeners drops the anonymous classes' references to the old target.
    toMenuButtonView.setOnClickListener(null);
    toMenuButtonView = null;
    acceptLanguageButtonView.setOnClickListener(null);
    acceptLanguageButtonView = null;
  }
}
