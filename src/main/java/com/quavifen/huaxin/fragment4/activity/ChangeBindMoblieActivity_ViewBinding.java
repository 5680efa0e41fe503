/*
 * Connects the views of a ChangeBindMoblieActivity to its fields, routes clicks on four of them to
 * the activity's onViewClicked(View), and undoes both in unbind. The one-argument constructor
 * binds against the activity window's decor view, so the content view must already be set. Each
 * clicked view is also kept in a private field here so that unbind can later detach its listener.
 * Unbind may run only once per instance.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class ChangeBindMoblieActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already released.
   */
  private ChangeBindMoblieActivity target;

  /**
   * Holds the llay_back view only so unbind can remove its click listener.
   */
  private View view2131296720;

  /**
   * Holds the tv_delete_phone view for the same listener removal.
   */
  private View view2131297211;

  /**
   * Holds the tv_click_next view for the same listener removal.
   */
  private View view2131297830;

  /**
   * Holds the tv_send_code view for the same listener removal.
   */
  private View view2131298107;

  @UiThread
  public ChangeBindMoblieActivity_ViewBinding(ChangeBindMoblieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindMoblieActivity_ViewBinding(final ChangeBindMoblieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class. The quoted text names the field in that message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // A view that also gets a click handler is looked up once and then cast, so one instance
    // serves as both the field and the listener's source.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    view2131296720 = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by view id. DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlayTitleBg = Utils.findRequiredViewAsType(source, R.id.rlay_title_bg, "field 'rlayTitleBg'", RelativeLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131298107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_next, "field 'tvClickNext' and method 'onViewClicked'");
    target.tvClickNext = Utils.castView(view, R.id.tv_click_next, "field 'tvClickNext'", TextView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_phone, "field 'tvDeletePhone' and method 'onViewClicked'");
    target.tvDeletePhone = Utils.castView(view, R.id.tv_delete_phone, "field 'tvDeletePhone'", TextView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBindMoblieActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llayBack = null;
    target.tvTitle = null;
    target.ivR = null;
    target.llRight = null;
    target.rlayTitleBg = null;
    target.lTitle = null;
    target.etNumber = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.tvClickNext = null;
    target.tvDeletePhone = null;

    // Removing the listeners matters because each anonymous listener captures target. Without
    // this, a view that outlives the activity would keep it reachable.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131298107.setOnClickListener(null);
    view2131298107 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
