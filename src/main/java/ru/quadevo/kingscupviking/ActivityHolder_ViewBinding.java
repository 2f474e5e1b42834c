/*
 * Connects ActivityHolder's banner ad field to the AdView in its layout and clears it again. The
 * constructor finds the view by id and throws if the layout lacks it. unbind may run only once,
 * since target doubles as the bound flag.
 */
package ru.quadevo.kingscupviking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class ActivityHolder_ViewBinding implements Unbinder {
  private ActivityHolder target;

  @UiThread
  public ActivityHolder_ViewBinding(ActivityHolder target, View source) {
    this.target = target;

    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
  }
}
