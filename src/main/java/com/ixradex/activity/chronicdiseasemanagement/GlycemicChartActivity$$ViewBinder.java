/*
 * Binds the glycemic chart screen's list view, chart and two floating buttons to the activity's
 * fields, and sends clicks on those buttons to go2Input and go2Input2. bind creates an
 * InnerUnbinder whose constructor does every lookup at once. unbind later nulls the fields and
 * detaches both click listeners, and it may run only once.
 */
package com.ixradex.activity.chronicdiseasemanagement;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

import com.github.mikephil.charting.charts.LineChart;

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton;

public class GlycemicChartActivity$$ViewBinder<T extends GlycemicChartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GlycemicChartActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the fasting button's listener after the target's own field has
     * already been nulled.
     */
    private View view2131493014;

    private View view2131493015;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mItemDetailLv = finder.findRequiredViewAsType(source, R.id.item_detail_lv, "field 'mItemDetailLv'", ListView.class);
      // findRequiredView fails when the id is absent from the layout. The view is fetched untyped
      // first because it serves both the field and the click listener.
      view = finder.findRequiredView(source, R.id.fasting_btn, "field 'mFastingBtn' and method 'go2Input'");
      target.mFastingBtn = (FloatingActionButton) finder.castView(view, R.id.fasting_btn, "field 'mFastingBtn'");
      view2131493014 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go2Input();
        }
      });
      view = finder.findRequiredView(source, R.id.postprandial_btn, "field 'mPostprandialBtn' and method 'go2Input2'");
      target.mPostprandialBtn = (FloatingActionButton) finder.castView(view, R.id.postprandial_btn, "field 'mPostprandialBtn'");
      view2131493015 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go2Input2();
        }
      });
      target.mChart = finder.findRequiredViewAsType(source, R.id.graph, "field 'mChart'", LineChart.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemDetailLv = null;
      target.mFastingBtn = null;
      target.mPostprandialBtn = null;
      target.mChart = null;

      view2131493014.setOnClickListener(null);
      view2131493014 = null;
      view2131493015.setOnClickListener(null);
      view2131493015 = null;

      this.target = null;
    }
  }
}
