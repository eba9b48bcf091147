/*
 * Connects the four RelativeLayout row fields of an AboutUsActivity to views found by id, and
 * clears them again later. bind hands all the work to InnerUnbinder: its constructor looks up each
 * view through the Finder, and its unbind nulls the same four fields. Each binding can be released
 * only once.
 */
package com.ixradex.activity.account;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target so that unbind knows which instance to clear. A null target marks this
   * binding as already released.
   */
  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is passed to the Finder so that a missing or wrongly typed view can
      // be named in the error it reports.
      target.mSettingMyInformLayout = finder.findRequiredViewAsType(source, R.id.setting_my_inform_layout, "field 'mSettingMyInformLayout'", RelativeLayout.class);
      target.mSettingMyIxradexLayout = finder.findRequiredViewAsType(source, R.id.setting_my_ixradex_layout, "field 'mSettingMyIxradexLayout'", RelativeLayout.class);
      target.mSettingMyFuncLayout = finder.findRequiredViewAsType(source, R.id.setting_my_func_layout, "field 'mSettingMyFuncLayout'", RelativeLayout.class);
      target.mSettingMyCommonLayout = finder.findRequiredViewAsType(source, R.id.setting_my_common_layout, "field 'mSettingMyCommonLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of doing nothing, because the first call set target to null
      // at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSettingMyInformLayout = null;
      target.mSettingMyIxradexLayout = null;
      target.mSettingMyFuncLayout = null;
      target.mSettingMyCommonLayout = null;

      this.target = null;
    }
  }
}
