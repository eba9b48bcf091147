/*
 * Wires BodyTempertureActivity's views for ButterKnife. bind creates an InnerUnbinder whose
 * constructor looks up the list and chart views in the source and stores them in the activity's
 * fields. It also attaches a debounced click listener to the floating menu that calls go2Input2.
 * unbind undoes this once, and the held target doubles as the flag that shows whether binding is
 * still live.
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

public class BodyTempertureActivity$$ViewBinder<T extends BodyTempertureActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }
  
  protected static class InnerUnbinder<T extends BodyTempertureActivity> implements Unbinder {
    protected T target;

    private View multipleFabsMenu;

    /**
     * Every lookup is a required one, so a layout without any of these three ids fails here during
     * binding rather than later with a null field.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mItemDetailLv = finder.findRequiredViewAsType(source, R.id.item_detail_lv, "field 'mItemDetailLv'", ListView.class);
      target.mChart = finder.findRequiredViewAsType(source, R.id.graph, "field 'mChart'", LineChart.class);
      view = finder.findRequiredView(source, R.id.multiple_fabs_menu, "method 'go2Input2'");
      multipleFabsMenu = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go2Input2();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws before touching fields
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemDetailLv = null;
      target.mChart = null;

      multipleFabsMenu.setOnClickListener(null);
      multipleFabsMenu = null;

      this.target = null;
    }
  }
}
