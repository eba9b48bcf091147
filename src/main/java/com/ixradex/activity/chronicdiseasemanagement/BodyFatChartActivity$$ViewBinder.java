/*
 * Wires up BodyFatChartActivity's views for ButterKnife. bind creates an InnerUnbinder whose
 * constructor looks up the detail list and the chart into the activity's fields. It also routes
 * clicks on the floating menu view to go2Input2 through a debouncing listener. unbind reverses all
 * of this.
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

public class BodyFatChartActivity$$ViewBinder<T extends BodyFatChartActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BodyFatChartActivity> implements Unbinder {
    protected T target;

    private View view2131492951;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mItemDetailLv = finder.findRequiredViewAsType(source, R.id.item_detail_lv, "field 'mItemDetailLv'", ListView.class);
      target.mChart = finder.findRequiredViewAsType(source, R.id.graph, "field 'mChart'", LineChart.class);
      view2131492951 = finder.findRequiredView(source, R.id.multiple_fabs_menu, "method 'go2Input2'");
      view2131492951.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go2Input2();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first call has already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemDetailLv = null;
      target.mChart = null;

      // Detaching the listener drops the anonymous class's hold on the activity.
      view2131492951.setOnClickListener(null);
      view2131492951 = null;

      this.target = null;
    }
  }
}
