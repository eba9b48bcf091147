/*
 * Binds the heart-rate activity's list view, chart and floating-menu click, and later releases
 * them. bind returns an InnerUnbinder whose constructor does every lookup at once. unbind reverses
 * those bindings and may run only once.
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

@SuppressWarnings("unchecked")
public class  HeartRateChartActivity$$ViewBinder<T extends com.ixradex.activity.chronicdiseasemanagement.HeartRateChartActivity> implements ViewBinder<T> {
	
	@Override
	public Unbinder bind(final Finder finder, final T target, final Object source) {
		
		return new InnerUnbinder<>(target, finder, source);
	}
	
	protected static class InnerUnbinder<T extends com.ixradex.activity.chronicdiseasemanagement.HeartRateChartActivity> implements Unbinder{
		/**
		 * Constructor of InnerUnbinder.
		 * @param target the activity whose views are bound.
		 * @param finder the finder used to look up the views.
		 * @param source the source in which the views are looked up.
		 */
		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			// Required lookups fail at once if the id is absent from source or the view is not of
			// the given class; the quoted string names the field or method in that error.
			target.mItemDetailLv = finder.findRequiredViewAsType(source, R.id.item_detail_lv, "field 'mItemDetailLv'", ListView.class);
			target.mChart = finder.findRequiredViewAsType(source, R.id.graph, "field 'mChart'", LineChart.class);
			View multipleFabsMenuView;
			multipleFabsMenuView = finder.findRequiredView(source, R.id.multiple_fabs_menu, "method 'go2Input2'");
			multipleFabsMenuView_ = multipleFabsMenuView;
			// The debouncing listener drops a click that comes right after one already handled, so
			// a fast double tap does not run go2Input2 twice.
			multipleFabsMenuView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.go2Input2();
				}
			});
		}
		
		protected T target;
		/**
		 * Kept so unbind can detach the listener from the same view it was set on.
		 */
		private View multipleFabsMenuView_;
		
		@Override
		public void unbind() {
			T target = this.target;
			// A second unbind fails here instead of clearing fields that are already null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mItemDetailLv = null;
			target.mChart = null;
			
			multipleFabsMenuView_.setOnClickListener(null);
			multipleFabsMenuView_ = null;
			

			this.target = null;
		}
	}

}
