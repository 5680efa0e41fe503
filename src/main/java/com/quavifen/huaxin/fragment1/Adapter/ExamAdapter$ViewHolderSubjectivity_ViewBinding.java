/*
 * Fills ExamAdapter.ViewHolderSubjectivity's answer EditText from a row view by the et_answer id,
 * and clears that field again on unbind.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class ExamAdapter$ViewHolderSubjectivity_ViewBinding implements Unbinder {
  private ExamAdapter.ViewHolderSubjectivity target;

  @UiThread
  public ExamAdapter$ViewHolderSubjectivity_ViewBinding(ExamAdapter.ViewHolderSubjectivity target,
      View source) {
    this.target = target;

    // Throws if et_answer is absent from source or is not an EditText.
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAdapter.ViewHolderSubjectivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAnswer = null;
  }
}
