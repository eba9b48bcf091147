/*
 * Connects the seven TextView fields of DoctorSeeingActivity to views in its layout and releases
 * them later. bind returns an InnerUnbinder whose constructor resolves each id with
 * findRequiredViewAsType. That call fails, naming the field, if the view is absent or of the wrong
 * type. unbind sets every field and the stored target to null, so a second call finds a null
 * target and throws IllegalStateException.
 */
package com.ixradex.activity.record;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class DoctorSeeingActivity$$ViewBinder<T extends com.ixradex.activity.record.DoctorSeeingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.ixradex.activity.record.DoctorSeeingActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mHosTv = finder.findRequiredViewAsType(source, R.id.hos_tv, "field 'mHosTv'", TextView.class);
      target.mDepTv = finder.findRequiredViewAsType(source, R.id.dep_tv, "field 'mDepTv'", TextView.class);
      target.mDocTv = finder.findRequiredViewAsType(source, R.id.doc_tv, "field 'mDocTv'", TextView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
      target.mPasswordTv = finder.findRequiredViewAsType(source, R.id.password_tv, "field 'mPasswordTv'", TextView.class);
      target.mMoneyTv = finder.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
      target.mDiseaseTypeTv = finder.findRequiredViewAsType(source, R.id.disease_type_tv, "field 'mDiseaseTypeTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, since target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHosTv = null;
      target.mDepTv = null;
      target.mDocTv = null;
      target.mTimeTv = null;
      target.mPasswordTv = null;
      target.mMoneyTv = null;
      target.mDiseaseTypeTv = null;

      this.target = null;
    }
  }
}
