/*
 * Binds six tappable views on the chronic disease screen to the matching go2... methods of the
 * activity. bind only creates an InnerUnbinder. Its constructor looks up each required view by id
 * in source through the Finder, keeps the view in a field, and attaches a listener that calls one
 * method on target. unbind removes every listener and drops the views and target. After that, the
 * same unbinder throws if unbind is called again.
 */
package com.ixradex.activity.chronicdiseasemanagement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

public class ChronicDiseaseManagementActivity$$ViewBinder<T extends ChronicDiseaseManagementActivity> implements ViewBinder<T> {
  /**
   * The caller must keep the returned unbinder and call unbind on it later, since the views and
   * the activity stay referenced until then.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChronicDiseaseManagementActivity> implements Unbinder {
    /**
     * target is non-null from construction until unbind. Null is the marker that the bindings were
     * already cleared.
     */
    protected T target;

    /**
     * Each view field is kept only so unbind can detach the listener that was set on that exact
     * view.
     */
    private View view2131492986;

    private View view2131492985;

    private View view2131492987;

    private View view2131492988;

    private View view2131492989;

    private View view2131492990;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup makes the finder fail when heart_rate_tv is missing from the layout. The
      // text names the bound method for that failure message.
      view = finder.findRequiredView(source, R.id.heart_rate_tv, "method 'go2HeartRateChart'");
      view2131492986 = view;
      // The debouncing listener drops rapid repeat taps, so one tap opens one chart screen rather
      // than several.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.go2HeartRateChart();
        }
      });
      view = finder.findRequiredView(source, R.id.blood_glucose_tv, "method 'go2BloodGlucoseChart'");
      view2131492985 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.go2BloodGlucoseChart();
        }
      });
      view = finder.findRequiredView(source, R.id.blood_pressure_tv, "method 'go2BloodPressureChart'");
      view2131492987 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.go2BloodPressureChart();
        }
      });
      view = finder.findRequiredView(source, R.id.body_fat_tv, "method 'go2BodyFatChart'");
      view2131492988 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.go2BodyFatChart();
        }
      });
      view = finder.findRequiredView(source, R.id.bmi_tv, "method 'go2BMIChart'");
      view2131492989 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.go2BMIChart();
        }
      });
      view = finder.findRequiredView(source, R.id.body_temperature_tv, "method 'go2BodyTemperatureChart'");
      view2131492990 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.go2BodyTemperatureChart();
        }
      });
    }

    @Override public void unbind() {
      // This guard relies on target being cleared last, so a second unbind fails here instead of
      // calling setOnClickListener on a null view field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the listener drops the anonymous class, which holds target. That lets the
      // activity be released even if the view outlives it.
      view2131492986.setOnClickListener(null);
      view2131492986 = null;
      view2131492985.setOnClickListener(null);
      view2131492985 = null;
      view2131492987.setOnClickListener(null);
      view2131492987 = null;
      view2131492988.setOnClickListener(null);
      view2131492988 = null;
      view2131492989.setOnClickListener(null);
      view2131492989 = null;
      view2131492990.setOnClickListener(null);
      view2131492990 = null;

      target = null;
    }
  }
}
