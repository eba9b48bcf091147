/*
 * Connects the remark, doctor image, detail, doctor, address and time views of
 * HospitalizedActivity to its layout. bind creates an InnerUnbinder that resolves each id with
 * findRequiredViewAsType and assigns the result to the matching field. A missing view fails with
 * the quoted field name. unbind nulls all six fields and the target, and throws
 * IllegalStateException if called again.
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
public class HospitalizedActivity$$ViewBinder<T extends com.ixradex.activity.record.HospitalizedActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.ixradex.activity.record.HospitalizedActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.remarkEt = finder.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", TextView.class);
      target.docIv = finder.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
      target.detailDocTv = finder.findRequiredViewAsType(source, R.id.detail_doc_tv, "field 'detailDocTv'", TextView.class);
      target.docTeamTv = finder.findRequiredViewAsType(source, R.id.doc_team_tv, "field 'docTeamTv'", TextView.class);
      target.addressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
      target.addressTime = finder.findRequiredViewAsType(source, R.id.address_time, "field 'addressTime'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is cleared only at the end of unbind, so a null here means the bindings were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.remarkEt = null;
      target.docIv = null;
      target.detailDocTv = null;
      target.docTeamTv = null;
      target.addressTv = null;
      target.addressTime = null;

      this.target = null;
    }
  }
}
