/*
 * Fills ExamAdapter.ViewHolderMultiple's CheckBox from a row view by the cb_answer id, and clears
 * that field again on unbind.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class ExamAdapter$ViewHolderMultiple_ViewBinding implements Unbinder {
  private ExamAdapter.ViewHolderMultiple target;

  @UiThread
  public ExamAdapter$ViewHolderMultiple_ViewBinding(ExamAdapter.ViewHolderMultiple target,
      View source) {
    this.target = target;

    // Throws if cb_answer is absent from source or is not a CheckBox.
    target.cbAnswer = Utils.findRequiredViewAsType(source, R.id.cb_answer, "field 'cbAnswer'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAdapter.ViewHolderMultiple target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAnswer = null;
  }
}
