/*
 * Binds the four password views of MotifyPasswordActivity through ButterKnife: bind creates an
 * InnerUnbinder, whose constructor assigns the target's fields from the source and whose unbind
 * clears them again.
 */
package com.ixradex.activity.account;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

public class MotifyPasswordActivity$$ViewBinder<T extends MotifyPasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target only until unbind; the target's fields are package-private, so this class
     * must sit in the same package.
     */
    protected static class InnerUnbinder<T extends MotifyPasswordActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws an exception naming the field when the id is missing
            // or the view has another type.
            target.mPhonePasswordOneEt = finder.findRequiredViewAsType(source, R.id.phone_password_one_et, "field 'mPhonePasswordOneEt'", EditText.class);
            target.mPhonePasswordTwoEt = finder.findRequiredViewAsType(source, R.id.phone_password_two_et, "field 'mPhonePasswordTwoEt'", EditText.class);
            target.mPhonePasswordThrEt = finder.findRequiredViewAsType(source, R.id.phone_password_thr_et, "field 'mPhonePasswordThrEt'", EditText.class);
            target.mPhoneConfirmBtn = finder.findRequiredViewAsType(source, R.id.phone_confirm_btn, "field 'mPhoneConfirmBtn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mPhonePasswordOneEt = null;
            target.mPhonePasswordTwoEt = null;
            target.mPhonePasswordThrEt = null;
            target.mPhoneConfirmBtn = null;

            this.target = null;
        }
    }
}
