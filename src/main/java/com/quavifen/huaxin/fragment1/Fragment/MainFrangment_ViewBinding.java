/*
 * Connects MainFrangment's indicator and pager fields to their views by id when bound, and sets
 * both fields to null on unbind.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFrangment_ViewBinding implements Unbinder {
  private MainFrangment target;

  @UiThread
  public MainFrangment_ViewBinding(MainFrangment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or has a
    // different view type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_main, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFrangment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
  }
}
