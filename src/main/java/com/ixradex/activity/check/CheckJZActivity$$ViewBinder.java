package com.ixradex.activity.check;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

/**
 * Connects the views of CheckJZActivity to its fields and wires the rate button to access(). bind
 * returns an Unbinder that later clears those references.
 */
public class CheckJZActivity$$ViewBinder<T extends CheckJZActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CheckJZActivity> implements Unbinder {
    protected T target;

    private View guideAccessBtnView;

    /**
     * Each findRequired call fails if the layout lacks that id, so the layout and the annotated
     * fields must stay in step.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.hos_tv = finder.findRequiredViewAsType(source, R.id.hos_tv, "field 'hos_tv'", TextView.class);
      target.check_order_type_tv = finder.findRequiredViewAsType(source, R.id.check_order_type_tv, "field 'check_order_type_tv'", TextView.class);
      target.money_tv = finder.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.access_ratingbar = finder.findRequiredViewAsType(source, R.id.access_ratingbar, "field 'access_ratingbar'", RatingBar.class);
      view = finder.findRequiredView(source, R.id.guide_access_btn, "method 'access'");
      guideAccessBtnView = view;
      // The debouncing listener ignores repeated taps that arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.access();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.hos_tv = null;
      target.check_order_type_tv = null;
      target.money_tv = null;
      target.time_tv = null;
      target.access_ratingbar = null;

      // The listener is removed so the button no longer refers back to the activity.
      guideAccessBtnView.setOnClickListener(null);
      guideAccessBtnView = null;

      this.target = null;
    }
  }
}
