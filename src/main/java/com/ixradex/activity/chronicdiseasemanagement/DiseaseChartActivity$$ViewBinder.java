/*
 * Binds a DiseaseChartActivity's list, two buttons and chart to its layout and later releases
 * them. bind builds an InnerUnbinder whose constructor looks up each view in source, stores it on
 * the target and gives both buttons listeners that call go2Input and go2Input2. unbind undoes all
 * of this once.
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

public class DiseaseChartActivity$$ViewBinder<T extends DiseaseChartActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DiseaseChartActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and both clickable views so unbind can detach their listeners; a null target
   * marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends DiseaseChartActivity> implements Unbinder {
    protected T target;

    private View view2131493014;

    private View view2131493015;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequired lookup throws an exception naming the field when the view is absent, so
      // the layout must contain all four ids.
      target.mItemDetailLv = finder.findRequiredViewAsType(source, R.id.item_detail_lv, "field 'mItemDetailLv'", ListView.class);
      view2131493014 = finder.findRequiredView(source, R.id.fasting_btn, "field 'mFastingBtn' and method 'go2Input'");
      target.mFastingBtn = finder.castView(view2131493014, R.id.fasting_btn, "field 'mFastingBtn'");
      ((View) view2131493014).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go2Input();
        }
      });
      view2131493015 = finder.findRequiredView(source, R.id.postprandial_btn, "field 'mPostprandialBtn' and method 'go2Input2'");
      target.mPostprandialBtn = finder.castView(view2131493015, R.id.postprandial_btn, "field 'mPostprandialBtn'");
      ((View) view2131493015).setOnClickListener(new DebouncingOnClickListener() {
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
      // A second unbind fails here instead of reaching the view fields below, which are already
      // null by then.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemDetailLv = null;
      target.mFastingBtn = null;
      target.mPostprandialBtn = null;
      target.mChart = null;

      // Removing the listeners stops the views from keeping the anonymous listeners, and through
      // them the target, alive.
      view2131493014.setOnClickListener(null);
      view2131493014 = null;
      view2131493015.setOnClickListener(null);
      view2131493015 = null;

      this.target = null;
    }
  }
}
