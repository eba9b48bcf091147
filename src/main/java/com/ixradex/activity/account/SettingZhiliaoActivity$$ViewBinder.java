/*
 * Binds the four TextView fields of SettingZhiliaoActivity to their views by id through
 * ButterKnife's Finder, and clears them again on unbind. bind hands the work to InnerUnbinder,
 * whose constructor looks up every view at once, so all lookups finish before bind returns. unbind
 * nulls the same four fields and then its own target reference.
 */
package com.ixradex.activity.account;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

public class SettingZhiliaoActivity$$ViewBinder<T extends SettingZhiliaoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SettingZhiliaoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another type makes the Finder throw,
      // naming the quoted field in the message.
      target.mMyName = finder.findRequiredViewAsType(source, R.id.my_name, "field 'mMyName'", TextView.class);
      target.mMyPhone = finder.findRequiredViewAsType(source, R.id.my_phone, "field 'mMyPhone'", TextView.class);
      target.mMyCard = finder.findRequiredViewAsType(source, R.id.my_card, "field 'mMyCard'", TextView.class);
      target.mMyInsuranceCard = finder.findRequiredViewAsType(source, R.id.my_insurance_card, "field 'mMyInsuranceCard'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMyName = null;
      target.mMyPhone = null;
      target.mMyCard = null;
      target.mMyInsuranceCard = null;

      this.target = null;
    }
  }
}
