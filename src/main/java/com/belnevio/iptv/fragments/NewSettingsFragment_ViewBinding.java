/*
 * Binds three views of NewSettingsFragment, the settings title and two ListViews, from the given
 * root view when constructed on the UI thread, and sets those fields back to null in unbind.
 */
package com.belnevio.iptv.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnevio.iptv.R;

public class NewSettingsFragment_ViewBinding implements Unbinder {
  private NewSettingsFragment target;

  @UiThread
  public NewSettingsFragment_ViewBinding(NewSettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.tvSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tvSettingsTitle, "field 'tvSettingsTitle'", TextView.class);
    target.settingsLV = Utils.findRequiredViewAsType(source, R.id.settingsLV, "field 'settingsLV'", ListView.class);
    target.childSettingsLV = Utils.findRequiredViewAsType(source, R.id.childSettingsLV, "field 'childSettingsLV'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSettingsFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingsTitle = null;
    target.settingsLV = null;
    target.childSettingsLV = null;
  }
}
