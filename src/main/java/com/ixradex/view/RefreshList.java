/*
 * Extends ListView with pull-to-refresh through a SwipeRefreshLayout, a loading footer shown when
 * the list settles at its end, and hiding of a floating button by scroll direction. The caller
 * sets things up with setStart and setisLoadMore. The scroll listener then adds the footer and
 * calls OnRenovationStart. The caller must call OnRenovationComplete when loading ends, which
 * removes the footer and stops the refresh spinner. hasFootView stops the footer being added twice
 * and gates its removal.
 */
package com.ixradex.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

public class RefreshList extends ListView implements
		SwipeRefreshLayout.OnRefreshListener {

	private OnRenovationBack onRenovationBack;

	public interface OnRenovationBack {
		public void onRefresh();

		public void OnRenovationStart();
	}

	private SwipeRefreshLayout swipeLayout;

	private View loading;
	private boolean hasFootView;
	private boolean isLoadMore = false;
	private FloatingActionButton mFloatingActionButton;

	/**
	 * Written on every onScroll and read when the scroll state changes, so the end-of-list check
	 * sees the latest position.
	 */
	private int lastVisiblePosition;

	public RefreshList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public RefreshList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RefreshList(Context context) {
		super(context);
		init();
	}

	private void init() {
		loading = LayoutInflater.from(getContext()).inflate(
				R.layout.footer_loading_small, null);
		setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// getCount includes header and footer rows. This runs on each scroll-state change,
				// so settling once at the end is enough to start loading.
				if (lastVisiblePosition >= getCount() - 1 && isLoadMore
						&& !hasFootView) {
					addFootView();
					if (onRenovationBack != null)
						onRenovationBack.OnRenovationStart();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				lastVisiblePosition = getLastVisiblePosition();

				if (mFloatingActionButton != null)
					suspendScroll(view, firstVisibleItem, visibleItemCount,
							totalItemCount);
			}
		});
	}

	private void addFootView() {
		hasFootView = true;
		addFooterView(loading);
	}

	public void setisLoadMore(boolean isLoadMore) {
		this.isLoadMore = isLoadMore;
	}

	public void setStart(OnRenovationBack onRenovationBack,
			SwipeRefreshLayout swipeLayout, boolean isRefreshLayout) {
		this.onRenovationBack = onRenovationBack;
		this.swipeLayout = swipeLayout;
		if (isRefreshLayout) {
			// Only with isRefreshLayout is the swipe gesture forwarded to onRefresh; otherwise the
			// layout is disabled.
			this.swipeLayout.setOnRefreshListener(this);
			this.swipeLayout.setColorSchemeResources(
					android.R.color.holo_blue_light,
					android.R.color.holo_red_light,
					android.R.color.holo_orange_light,
					android.R.color.holo_green_light);
			this.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
		} else
			this.swipeLayout.setEnabled(false);
	}

	/**
	 * ListView wraps its adapter for header and footer views when one is present at setAdapter
	 * time. The throwaway header keeps that wrapper, so the loading footer can be added later.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		TextView tv = new TextView(getContext());
		addHeaderView(tv);
		super.setAdapter(adapter);
		removeHeaderView(tv);
	}

	public void OnRenovationComplete() {
		loadComplete();
	}

	private void loadComplete() {
		if (hasFootView) {
			removeFooterView(loading);
			hasFootView = false;
		}
		if (swipeLayout != null && swipeLayout.isRefreshing())
			swipeLayout.setRefreshing(false);
	}

	@Override
	public void onRefresh() {

		onRenovationBack.onRefresh();
	}

	public void setSuspendView(FloatingActionButton view) {
		mFloatingActionButton = view;
	}

	private static final int DIRECTION_CHANGE_THRESHOLD = 1;

	private int mPrevPosition;
	private int mPrevTop;
	private boolean mUpdated;

	/**
	 * Compares the first visible child with the previous call. On the same item, a top that moved
	 * by more than one pixel counts: a top going from -10 to -14 gives a delta of 4 and a downward
	 * scroll. On a different item, the direction comes from the index alone.
	 */
	private void suspendScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		View topChild = view.getChildAt(0);
		boolean isScrollingDown;
		boolean isSignificantDelta = true;
		int firstViewTop = 0;

		if (topChild != null)
			firstViewTop = topChild.getTop();

		if (mPrevPosition == firstVisibleItem) {
			final int topDelta = mPrevTop - firstViewTop;
			isScrollingDown = firstViewTop < mPrevTop;
			isSignificantDelta = Math.abs(topDelta) > DIRECTION_CHANGE_THRESHOLD;
		} else
			isScrollingDown = firstVisibleItem > mPrevPosition;

		// mUpdated is false until the first call, so the first event only records position and
		// top.
		if (isSignificantDelta && mUpdated)
			mFloatingActionButton.hide(isScrollingDown);

		mPrevPosition = firstVisibleItem;
		mPrevTop = firstViewTop;
		mUpdated = true;
	}
}
