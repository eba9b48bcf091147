/*
 * Connects SettingMyInsuranceActivity's @BindView fields to their views. bind creates an
 * InnerUnbinder, whose constructor looks up each id in source and stores the typed view in the
 * matching field. unbind later sets those fields back to null. The binder writes the fields
 * directly, which works because they are package-private and it sits in the same package.
 */
package com.ixradex.activity.account;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

import com.ixradex.view.TimeButton;

public class SettingMyInsuranceActivity$$ViewBinder<T extends SettingMyInsuranceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SettingMyInsuranceActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing from source, and the quoted field name
      // goes into that error message.
      target.mMyInsuranceDoTv = finder.findRequiredViewAsType(source, R.id.my_insurance_do_tv, "field 'mMyInsuranceDoTv'", TextView.class);
      target.mMyNameTv = finder.findRequiredViewAsType(source, R.id.my_name_tv, "field 'mMyNameTv'", EditText.class);
      target.mMyPhoneTv = finder.findRequiredViewAsType(source, R.id.my_phone_tv, "field 'mMyPhoneTv'", EditText.class);
      target.mMyIdCardTv = finder.findRequiredViewAsType(source, R.id.my_id_card_tv, "field 'mMyIdCardTv'", TextView.class);
      target.mMyInsuranceCardTv = finder.findRequiredViewAsType(source, R.id.my_insurance_card_tv, "field 'mMyInsuranceCardTv'", TextView.class);
      target.mMyCodeTextTv = finder.findRequiredViewAsType(source, R.id.my_code_text_tv, "field 'mMyCodeTextTv'", TextView.class);
      target.mPhoneCodeBtn = finder.findRequiredViewAsType(source, R.id.phone_code_btn, "field 'mPhoneCodeBtn'", TimeButton.class);
      target.mRegisteMsgEt = finder.findRequiredViewAsType(source, R.id.registe_msg_et, "field 'mRegisteMsgEt'", EditText.class);
      target.mSettingMyInforLin = finder.findRequiredViewAsType(source, R.id.setting_my_infor_lin, "field 'mSettingMyInforLin'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws here because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMyInsuranceDoTv = null;
      target.mMyNameTv = null;
      target.mMyPhoneTv = null;
      target.mMyIdCardTv = null;
      target.mMyInsuranceCardTv = null;
      target.mMyCodeTextTv = null;
      target.mPhoneCodeBtn = null;
      target.mRegisteMsgEt = null;
      target.mSettingMyInforLin = null;

      // Dropping the reference releases the activity and marks this unbinder as used.
      this.target = null;
    }
  }
}
