/*
 * Binds LoginFragment's views with butterknife. The constructor looks up each required view in the
 * source view and assigns five fragment fields. It also gives five clickable views a debouncing
 * listener that forwards every click to target.OnClick. unbind later removes those listeners,
 * clears the fields, and can be called once.
 */
package com.valtato.materials.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
    protected T target;
    /**
     * Clickable views kept only so unbind can detach their listeners; the weChar view and the two
     * agreement links have no field in the fragment.
     */
    private View view2131296559;
    private View view2131296783;
    private View view2131297232;
    private View view2131297216;
    private View view2131296866;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has
     * the wrong type, with the quoted description in the message, so the layout must contain every
     * id used here.
     */
    public LoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgot_password' and method 'OnClick'");
        target.forgot_password = Utils.castView(view, R.id.forgot_password, "field 'forgot_password'", TextView.class);
        view2131296559 = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mobile_phone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobile_phone'", XEditTextUtil.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", XEditTextUtil.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
        view2131296783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The field checkboxs is bound to R.id.checkbox, not to an id with the same name.
        target.checkboxs = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkboxs'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.weChar, "method 'OnClick'");
        view2131297232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement, "method 'OnClick'");
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'OnClick'");
        view2131296866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.forgot_password = null;
        target.mobile_phone = null;
        target.password = null;
        target.ok = null;
        target.checkboxs = null;

        // Each listener is removed, so the views no longer hold anonymous listeners that reference
        // the fragment.
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
        view2131296783.setOnClickListener(null);
        view2131296783 = null;
        view2131297232.setOnClickListener(null);
        view2131297232 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131296866.setOnClickListener(null);
        view2131296866 = null;

        this.target = null;
    }
}
