/*
 * Wraps a ListView, with a footer and an optional empty view, in a SwipeRefreshLayout. The pull
 * gesture becomes OnPullListener.onRefresh, and scrolling to the footer becomes onLoad.
 * mIsRefreshing and mIsLoading keep the two from overlapping, so the caller must call
 * onRefreshFinish after either one ends, or both stay blocked. setHasMoreData(false) stops further
 * loads until the next refresh resets it.
 */
package com.velrolio.widget.pulltorefreshlv;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrolio.activity.R;

/**
 * 带有下拉刷新、上拉加载更多的<br>
 * SwipeRefreshLayout里的ListView（PullRefreshRecyclerView 的 ListView 版）<br>
 */
public class PullRefreshListView extends SwipeRefreshLayout {

	/**
	 * Built in code rather than inflated; callers reach it through the pass-through setters or
	 * getListView.
	 */
	private ListView mListView;

	// Footer默认是有加载更多
	private boolean mHasMoreData = true;
	/**
	 * May be null, in which case refresh and load change state without calling anything.
	 */
	private OnPullListener mOnPullListener;

	// 控制是否下拉刷新
	private boolean mPullRefreshEnable = true;
	// 控制是否上拉加载更多
	private boolean mPullLoadEnable = true;
	// 控制是否显示空布局
	private boolean mSetEmptyEnable = true;

	/**
	 * Both are set when a refresh or load starts and are cleared only by onRefreshFinish.
	 */
	private boolean mIsLoading = false;
	private boolean mIsRefreshing = false;

	// 底部ProgressBar、提示文字
	private ProgressBar pbLoading;
	private TextView tvMsg;

	public PullRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// XML attributes override the defaults before init reads them; the one-argument
		// constructor keeps all three on.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		mPullRefreshEnable = typedArray.getBoolean(R.styleable.PullToRefresh_pullRefreshEnable, true);
		mPullLoadEnable = typedArray.getBoolean(R.styleable.PullToRefresh_pullLoadEnable, true);
		mSetEmptyEnable = typedArray.getBoolean(R.styleable.PullToRefresh_emptyViewEnable, true);
		typedArray.recycle();
		init(context);
	}

	private void init(Context context) {
		mListView = new ListView(context);
		mListView.setVerticalFadingEdgeEnabled(false);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 底部Footer可见时加载下一页
				if (mPullLoadEnable && mHasMoreData && firstVisibleItem + visibleItemCount >= totalItemCount
						&& mListView.getAdapter() != null && !mListView.getAdapter().isEmpty()) {
					startLoading();
				}
			}
		});
		// Turns off the pull gesture only; loads are governed separately by mPullLoadEnable.
		setEnabled(mPullRefreshEnable);

		// 底部加载更多的布局
		View footerView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_footer_layout, mListView, false);
		pbLoading = (ProgressBar) footerView.findViewById(R.id.pbLoading);
		tvMsg = (TextView) footerView.findViewById(R.id.tvMsg);
		setFooterState(false, "");
		// Not selectable, so taps on the footer give no item click.
		mListView.addFooterView(footerView, null, false);

		RelativeLayout layout = new RelativeLayout(context);
		layout.addView(mListView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (mSetEmptyEnable) {
			// 空布局：列表没有数据时显示
			View emptyView = LayoutInflater.from(context).inflate(R.layout.base_prompt_loading_empty_list, layout, false);
			layout.addView(emptyView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			// The list hides itself and shows this view while the adapter is empty.
			mListView.setEmptyView(emptyView);
		}
		addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				startRefreshing();
			}
		});
	}

	// 列表没到顶部时不下拉刷新
	@Override
	public boolean canChildScrollUp() {
		// While the empty view has hidden the list this returns false, so pulling works on an
		// empty screen too.
		return mListView.getVisibility() == View.VISIBLE && mListView.canScrollVertically(-1);
	}

	/** 开始刷新数据 */
	private void startRefreshing() {
		if (mIsLoading || mIsRefreshing) {
			return;
		}
		mIsRefreshing = true;
		// A refresh starts from the first page, so loads are allowed again.
		mHasMoreData = true;
		if (null != mOnPullListener) {
			mOnPullListener.onRefresh();
		}
	}

	/** 开始加载数据 */
	private void startLoading() {
		// 正在加载、刷新（包括 startFirst 的首次加载）时不加载
		if (mIsLoading || mIsRefreshing || isRefreshing()) {
			return;
		}
		mIsLoading = true;
		setFooterState(true, "正在加载数据...");
		if (null != mOnPullListener) {
			// onLoad runs 100 ms later on the UI thread, outside the scroll callback that
			// triggered it.
			this.postDelayed(new Runnable() {
				@Override
				public void run() {
					mOnPullListener.onLoad();
				}
			}, 100);
		}
	}

	/** 设置底部布局的状态 */
	private void setFooterState(boolean isShowLoading, String msg) {
		pbLoading.setVisibility(isShowLoading ? VISIBLE : GONE);
		tvMsg.setText(msg);
	}

	public void setOnPullListener(OnPullListener onPullListener) {
		mOnPullListener = onPullListener;
	}

	/**
	 * 设置是否还有更多数据，没有时隐藏底部Footer
	 */
	public void setHasMoreData(boolean hasMoreData) {
		mHasMoreData = hasMoreData;
		// Turning it back on leaves the footer blank until the next load sets it.
		if (!hasMoreData) {
			setFooterState(false, "");
		}
	}

	public void setPullLoadEnabled(boolean pullLoadEnable) {
		mPullLoadEnable = pullLoadEnable;
	}

	public void setDividerHide() {
		mListView.setDivider(null);
		mListView.setDividerHeight(0);
	}

	public void addHeaderView(View view) {
		mListView.addHeaderView(view);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}

	public ListView getListView() {
		return mListView;
	}

	public void setAdapter(ListAdapter adapter) {
		mListView.setAdapter(adapter);
	}

	/**
	 * 模拟手动点击下拉刷新，适用于界面刚进来就自动刷新（只显示转圈，不调用onRefresh）
	 */
	public void startFirst() {
		// The spinner travels from 0 to 24 dp, e.g. 72 px at density 3; setRefreshing does not
		// call the listener, so no data is requested.
		setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				24, getResources().getDisplayMetrics()));
		setRefreshing(true);
	}

	/**
	 * 刷新完成后恢复状态
	 */
	public void onRefreshFinish() {
		// Clears both flags, so it ends a load as well as a refresh.
		setRefreshing(false);
		mIsRefreshing = false;
		mIsLoading = false;
		setFooterState(false, "");
	}

	public interface OnPullListener {

		/**
		 * 下拉刷新时调用
		 */
		void onRefresh();

		/**
		 * 上拉加载时调用
		 */
		void onLoad();
	}
}
