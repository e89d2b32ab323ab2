/*
 * The constructor finds cart_content in the source view and assigns it to the target's field, and
 * it throws if the view is missing or of another type. unbind clears the field and drops the
 * target.
 */
package com.valtato.materials.ui.cart.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtato.materials.R;

/**
 * Binds the container CartActivityV2 puts its CartFragment into.
 */
public class CartActivityV2_ViewBinding<T extends CartActivityV2> implements Unbinder {
  protected T target;

  public CartActivityV2_ViewBinding(T target, View source) {
    this.target = target;

    target.cart_content = Utils.findRequiredViewAsType(source, R.id.cart_content, "field 'cart_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cart_content = null;

    this.target = null;
  }
}
