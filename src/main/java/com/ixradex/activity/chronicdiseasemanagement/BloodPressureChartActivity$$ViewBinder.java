/*
 * Connects a BloodPressureChartActivity to its layout. bind creates an InnerUnbinder, whose
 * constructor puts the list and chart views into the activity's fields and wires the floating menu
 * button to go2Input2 through a debouncing click listener. unbind undoes all of this and may run
 * only once.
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

public class BloodPressureChartActivity$$ViewBinder<T extends com.ixradex.activity.chronicdiseasemanagement.BloodPressureChartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.ixradex.activity.chronicdiseasemanagement.BloodPressureChartActivity> implements Unbinder {
    protected T target;

    private View view2131492951;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the target field or method in the error raised when a required view
      // is absent.
      target.mItemDetailLv = finder.findRequiredViewAsType(source, R.id.item_detail_lv, "field 'mItemDetailLv'", ListView.class);
      target.mChart = finder.findRequiredViewAsType(source, R.id.graph, "field 'mChart'", LineChart.class);
      View view = finder.findRequiredView(source, R.id.multiple_fabs_menu, "method 'go2Input2'");
      view2131492951 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.go2Input2();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a second call fails here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemDetailLv = null;
      target.mChart = null;

      // Removing the listener means a later tap no longer calls go2Input2 on the unbound activity.
      view2131492951.setOnClickListener(null);
      view2131492951 = null;

      this.target = null;
    }
  }
}
