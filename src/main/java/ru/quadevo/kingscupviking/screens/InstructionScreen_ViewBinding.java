/*
 * Connects an InstructionScreen to its layout. It fills the pager field with the required
 * ViewPager and sends debounced clicks on the menu button to toMenu. unbind clears the field and
 * the listener, and throws if it is called a second time.
 */
package ru.quadevo.kingscupviking.screens;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.quadevo.kingscupviking.R;

public class InstructionScreen_ViewBinding implements Unbinder {
  private InstructionScreen target;

  /**
   * Holds the menu button only so unbind can remove its listener.
   */
  private View view2131296307;

  @UiThread
  public InstructionScreen_ViewBinding(final InstructionScreen target, View source) {
    this.target = target;

    View view;
    // Fails if the view is missing or is not a ViewPager.
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.buttonToMenu, "method 'toMenu'");
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;

    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
