/*
 * Connects the six view fields of DoctorDirectSeeingActivity to its layout and later disconnects
 * them. bind creates an InnerUnbinder whose constructor looks up each view by id and casts it to
 * the field's type. findRequiredViewAsType fails when a view is missing and uses the quoted field
 * name in its message. unbind clears the same fields and the held target, so a second call throws
 * IllegalStateException.
 */
package com.ixradex.activity.record;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class DoctorDirectSeeingActivity$$ViewBinder<T extends com.ixradex.activity.record.DoctorDirectSeeingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.ixradex.activity.record.DoctorDirectSeeingActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.docIv = finder.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
      target.docNameTv = finder.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
      target.docGroupTv = finder.findRequiredViewAsType(source, R.id.doc_group_tv, "field 'docGroupTv'", TextView.class);
      target.planAddressTv = finder.findRequiredViewAsType(source, R.id.plan_address_tv, "field 'planAddressTv'", TextView.class);
      target.planTimeTv = finder.findRequiredViewAsType(source, R.id.plan_time_tv, "field 'planTimeTv'", TextView.class);
      target.remarkTv = finder.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call is rejected rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.docIv = null;
      target.docNameTv = null;
      target.docGroupTv = null;
      target.planAddressTv = null;
      target.planTimeTv = null;
      target.remarkTv = null;

      this.target = null;
    }
  }
}
