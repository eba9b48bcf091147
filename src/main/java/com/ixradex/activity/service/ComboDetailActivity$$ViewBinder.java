/*
 * Connects a ComboDetailActivity's views to its fields and its buy button to buyCombo, and later
 * undoes that. bind passes all the work to an InnerUnbinder, whose constructor looks up each view
 * by id in the given source through the Finder and writes it into the target. unbind may run once:
 * it clears those fields and the button listener, then drops the target, so a second call throws.
 */
package com.ixradex.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.ixradex.framework.R;

public class ComboDetailActivity$$ViewBinder<T extends ComboDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ComboDetailActivity> implements Unbinder {
    protected T target;

    private View buyBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The buy button is both a bound field and a click target, so it is looked up once, cast
      // separately, and kept in buyBtnView so unbind can remove its listener.
      view = finder.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'buyCombo'");
      target.buyBtn = finder.castView(view, R.id.buy_btn, "field 'buyBtn'");
      buyBtnView = view;
      // Clicks reach buyCombo through ButterKnife's debouncing listener, which ignores a click
      // arriving too soon after the previous one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buyCombo();
        }
      });
      target.topPanel = finder.findRequiredViewAsType(source, R.id.top_panel, "field 'topPanel'", ImageView.class);
      target.comboNameTv = finder.findRequiredViewAsType(source, R.id.combo_name_tv, "field 'comboNameTv'", TextView.class);
      target.comboPriceTrueTv = finder.findRequiredViewAsType(source, R.id.combo_price_true_tv, "field 'comboPriceTrueTv'", TextView.class);
      target.comboPriceFalseTv = finder.findRequiredViewAsType(source, R.id.combo_price_false_tv, "field 'comboPriceFalseTv'", TextView.class);
      target.comboBuyNameTv = finder.findRequiredViewAsType(source, R.id.combo_buy_name_tv, "field 'comboBuyNameTv'", TextView.class);
      target.mComboDescTv = finder.findRequiredViewAsType(source, R.id.combo_desc_tv, "field 'mComboDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.buyBtn = null;
      target.topPanel = null;
      target.comboNameTv = null;
      target.comboPriceTrueTv = null;
      target.comboPriceFalseTv = null;
      target.comboBuyNameTv = null;
      target.mComboDescTv = null;

      // The listener holds the target, so it is removed before the view reference is dropped.
      buyBtnView.setOnClickListener(null);
      buyBtnView = null;

      this.target = null;
    }
  }
}
