/*
 * Connects ChatAcActivity to its layout. It finds the back button, title, message view and input
 * in the source view and assigns them to the activity's fields. It attaches debounced click
 * listeners to the back and send buttons, both of which call OnClick. unbind clears every field
 * and listener and can run only once.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds ChatAcActivity's title bar, message area and input; the back and send buttons go to
 * OnClick.
 */
public class ChatAcActivity_ViewBinding<T extends ChatAcActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null. A second unbind call throws because of that
   * null.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View rlLeftClickView;

  /**
   * The send button has no field on the activity, so this is the only reference to it, and unbind
   * needs it to remove the listener.
   */
  private View sendClickView;

  public ChatAcActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails when
    // binding happens, not later on first use.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap on send does not post the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'OnClick'");
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Refuses to unbind twice, because the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.message = null;
    target.input = null;

    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;

    this.target = null;
  }
}
