/*
 * Hooks the three complaint-type entries of a ComplaintTypeActivity to its goComplaintAdvice,
 * goOrder and goService methods. The InnerUnbinder constructor finds each required view by id
 * through the Finder, keeps it, and gives it a debouncing click listener that calls the matching
 * method on the target. No view is written into the target's fields, so unbind only removes the
 * three listeners and drops the views and the target; a second unbind throws.
 */
package com.ixradex.activity.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

public class ComplaintTypeActivity$$ViewBinder<T extends ComplaintTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ComplaintTypeActivity> implements Unbinder {
    protected T target;

    private View complaintAdviceView;

    private View orderConsultView;

    private View serviceConsultView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for the three lookups; each view is copied into its own field before
      // the next lookup overwrites it.
      View view;
      view = finder.findRequiredView(source, R.id.complaint_advice_tv, "method 'goComplaintAdvice'");
      complaintAdviceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goComplaintAdvice();
        }
      });
      view = finder.findRequiredView(source, R.id.order_consult_tv, "method 'goOrder'");
      orderConsultView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goOrder();
        }
      });
      view = finder.findRequiredView(source, R.id.service_consult_tv, "method 'goService'");
      serviceConsultView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goService();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      // The listeners hold the target, so they are removed before the view references are cleared.
      complaintAdviceView.setOnClickListener(null);
      complaintAdviceView = null;
      orderConsultView.setOnClickListener(null);
      orderConsultView = null;
      serviceConsultView.setOnClickListener(null);
      serviceConsultView = null;

      this.target = null;
    }
  }
}
