/*
 * Looks up the personal-information screen's views inside the source view and stores each one into
 * the matching field of the target activity. It also gives the back row, the avatar row and the
 * save view one debounced click listener each, and all three call target.OnClick with the clicked
 * view, so the activity tells them apart by that view. The constructor does every step of binding
 * at once. unbind then nulls the same fields and removes the three listeners, and it works only
 * once: a second call finds target null and throws.
 */
package com.valtato.materials.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;

/**
 * Binds PersonalInformationActivity's views; back, the avatar row and save go to OnClick.
 */
public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  /**
   * Held until unbind; once it is null the binding counts as cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's own field because unbind nulls that field before it removes the
   * listener from this view.
   */
  private View rlLeftClickView;

  private View headLlClickView;

  private View okClickView;

  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'OnClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftClickView = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first one, so a quick double tap on any of the three views calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_ll, "field 'head_ll' and method 'OnClick'");
    target.head_ll = Utils.castView(view, R.id.head_ll, "field 'head_ll'", LinearLayout.class);
    headLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    // nickname and address must be XEditTextUtil views in the layout, or findRequiredViewAsType
    // fails.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", XEditTextUtil.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", XEditTextUtil.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
    okClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_left = null;
    target.tv_title = null;
    target.head_ll = null;
    target.head = null;
    target.nickname = null;
    target.phone = null;
    target.address = null;
    target.ok = null;

    // The target fields are already null at this point, so the listeners are removed through the
    // references the constructor kept.
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    headLlClickView.setOnClickListener(null);
    headLlClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;

    // Clearing target last makes any later unbind hit the exception above.
    this.target = null;
  }
}
