/*
 * Binds RegisteredFragment's views with butterknife. The constructor assigns five fragment fields
 * and gives four clickable views a debouncing listener that forwards to target.OnClick. unbind
 * removes those listeners, clears the fields, and can be called once.
 */
package com.valtato.materials.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtato.materials.R;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.CountdownView;

public class RegisteredFragment_ViewBinding<T extends RegisteredFragment> implements Unbinder {
    protected T target;
    /**
     * Clickable views kept only so unbind can detach their listeners; the two agreement links have
     * no field in the fragment.
     */
    private View view2131297110;
    private View view2131296783;
    private View view2131297216;
    private View view2131296866;

    /**
     * Each lookup throws when its id is missing or has the wrong type, so the registration layout
     * must contain every id named here.
     */
    public RegisteredFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mobile_phone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobile_phone'", XEditTextUtil.class);
        target.Verification_code = Utils.findRequiredViewAsType(source, R.id.Verification_code, "field 'Verification_code'", XEditTextUtil.class);
        view = Utils.findRequiredView(source, R.id.to_obtain, "field 'to_obtain' and method 'OnClick'");
        target.to_obtain = Utils.castView(view, R.id.to_obtain, "field 'to_obtain'", CountdownView.class);
        view2131297110 = view;
        // Clicks on the countdown view itself start a code request through OnClick; the debouncing
        // listener drops a click that comes too soon after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'OnClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", LinearLayout.class);
        view2131296783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The field checkboxs is bound to R.id.checkbox, as in the login binding.
        target.checkboxs = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkboxs'", CheckBox.class);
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
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mobile_phone = null;
        target.Verification_code = null;
        target.to_obtain = null;
        target.ok = null;
        target.checkboxs = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back at the fragment.
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131296783.setOnClickListener(null);
        view2131296783 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131296866.setOnClickListener(null);
        view2131296866 = null;

        this.target = null;
    }
}
