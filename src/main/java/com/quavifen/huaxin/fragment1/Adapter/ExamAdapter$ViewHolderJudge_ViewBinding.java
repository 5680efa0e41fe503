/*
 * Fills ExamAdapter.ViewHolderJudge's RadioButton from a row view by the rb_answer id, and clears
 * that field again on unbind.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class ExamAdapter$ViewHolderJudge_ViewBinding implements Unbinder {
  private ExamAdapter.ViewHolderJudge target;

  @UiThread
  public ExamAdapter$ViewHolderJudge_ViewBinding(ExamAdapter.ViewHolderJudge target, View source) {
    this.target = target;

    // Throws if rb_answer is absent from source or is not a RadioButton.
    target.rbAnswer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rbAnswer'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAdapter.ViewHolderJudge target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAnswer = null;
  }
}
