/*
 * Wires the four views of the pay-password screen into the activity's fields, and clears them
 * again later. bind returns an InnerUnbinder whose constructor does all the lookups at once. The
 * unbinder holds the target until unbind is called, and that call drops every reference.
 */
package com.ixradex.activity.account;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

public class MotifyPayPasswordActivity$$ViewBinder<T extends MotifyPayPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MotifyPayPasswordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout without one of these ids fails here instead of
      // leaving a null field.
      target.mPhonePasswordOneEt = finder.findRequiredViewAsType(source, R.id.phone_password_one_et, "field 'mPhonePasswordOneEt'", EditText.class);
      target.mPhonePasswordTwoEt = finder.findRequiredViewAsType(source, R.id.phone_password_two_et, "field 'mPhonePasswordTwoEt'", EditText.class);
      target.mPhonePasswordThrEt = finder.findRequiredViewAsType(source, R.id.phone_password_thr_et, "field 'mPhonePasswordThrEt'", EditText.class);
      target.mPhoneConfirmBtn = finder.findRequiredViewAsType(source, R.id.phone_confirm_btn, "field 'mPhoneConfirmBtn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPhonePasswordOneEt = null;
      target.mPhonePasswordTwoEt = null;
      target.mPhonePasswordThrEt = null;
      target.mPhoneConfirmBtn = null;

      this.target = null;
    }
  }
}
