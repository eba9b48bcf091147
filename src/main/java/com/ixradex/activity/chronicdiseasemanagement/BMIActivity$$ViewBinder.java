/*
 * Binds BMIActivity's detail list, line chart and floating menu button from the layout, and sends
 * that button's clicks to go2Input2. bind returns an InnerUnbinder whose constructor does every
 * lookup at once; a required lookup fails if the id is absent or the view has the wrong type. The
 * unbinder keeps the target and the button so that unbind can null the fields and detach the
 * listener.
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

public class BMIActivity$$ViewBinder<T extends BMIActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BMIActivity> implements Unbinder {
        protected T target;

        /**
         * Held only so that unbind can remove the click listener it set on this view.
         */
        private View multipleFabsMenuView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mItemDetailLv = finder.findRequiredViewAsType(source, R.id.item_detail_lv,
                "field 'mItemDetailLv'", ListView.class);
            target.mChart = finder.findRequiredViewAsType(source, R.id.graph, "field 'mChart'",
                LineChart.class);
            multipleFabsMenuView = finder.findRequiredView(source, R.id.multiple_fabs_menu,
                "method 'go2Input2'");
            // The debouncing listener drops a click that arrives right after another, so fast
            // double taps reach go2Input2 once.
            multipleFabsMenuView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.go2Input2();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Target is nulled at the end of unbind, so a second call fails here instead of
            // touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mItemDetailLv = null;
            target.mChart = null;

            multipleFabsMenuView.setOnClickListener(null);
            multipleFabsMenuView = null;

            this.target = null;
        }
    }
}
