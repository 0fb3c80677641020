/*
 * Wraps a RecyclerView with a LinearLayoutManager in a SwipeRefreshLayout, adding pull-down
 * refresh and scroll-to-bottom load-more. The list, an optional footer laid over its bottom edge
 * and an optional hidden empty view share one RelativeLayout. A swipe runs startRefreshing, which
 * calls OnPullListener.onRefresh. When the list stops or flings with its last item visible,
 * startLoading shows the footer and posts onLoad. The mIsRefreshing and mIsLoading flags block any
 * further refresh or load until the caller clears them with onRefreshComplete, onLoadComplete or
 * onComplete.
 */
package com.velrolio.widget.pulltorefreshlv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrolio.activity.R;

/**
 * 带有下拉刷新、上拉加载更多的<br>
 * SwipeRefreshLayout里的RecyclerView<br>
 */
public class PullRefreshRecyclerView extends SwipeRefreshLayout{

	// 滚动相关的布局
	private RecyclerView mListView;

	// Footer默认是有加载更多
	private boolean mHasMoreData = true;
	// 上拉、下拉监听
	private OnPullListener mOnPullListener;

	// 控制是否下拉刷新
	private boolean mPullRefreshEnable = true;
	// 控制是否上拉加载更多
	private boolean mPullLoadEnable = true;
	// 控制是否显示空布局
	private boolean mSetEmptyEnable = true;
	/**
	 * Stays null unless the empty view is enabled at construction; setImageEmpty checks for this.
	 */
	private ImageView imgEmpty;

	// 是否正在加载
	private boolean mIsLoading = false;
	// 是否正在刷新
	private boolean mIsRefreshing = false;

	// 底部ProgressBar
	private ProgressBar pbLoading;
	// 底部提示文字
	private TextView tvMsg;
	// 底部布局，叠在列表底部
	private View mFooterView;
	// 底部布局是否初始化 
	private boolean mIsFooterInited = false;
	
	// 滚动事件监听
	private RecyclerView.OnScrollListener mOnScrollListener;

	/**
	 * True while the user drags and false after idle or settling; only updated while loading is
	 * enabled and more data remains.
	 */
	@SuppressWarnings("unused")
	// Recycler是否正在滚动
	private boolean mIsScrolling = false;

	private boolean isAddHeader = false;
	/**
	 * Set by addFooterView so that init attaches the footer to the layout.
	 */
	private boolean isAddFooter = false;

	public PullRefreshRecyclerView(Context context) {
		super(context);
		init(context);
	}

	public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The XML attributes are read before init, because init uses them to decide whether to
		// build the footer and empty view and whether swiping is enabled; each defaults to true.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		mPullRefreshEnable = typedArray.getBoolean(R.styleable.PullToRefresh_pullRefreshEnable, true);
		mPullLoadEnable = typedArray.getBoolean(R.styleable.PullToRefresh_pullLoadEnable, true);
		mSetEmptyEnable = typedArray.getBoolean(R.styleable.PullToRefresh_emptyViewEnable, true);
		typedArray.recycle();
		init(context);
	}

	/**
	 * Must run after the enable flags are set, since the footer and empty view are created only
	 * here.
	 */
	private void init(Context context) {
		mListView = new RecyclerView(context);
		mListView.setLayoutManager(new LinearLayoutManager(context));
		mListView.setVerticalFadingEdgeEnabled(false);
		mListView.setVerticalScrollBarEnabled(false);

		mListView.addOnScrollListener(new RecyclerView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// 启用上拉加载且还有更多数据时才处理加载
				if (mPullLoadEnable && mHasMoreData) {
					// Both IDLE and SETTLING check for the bottom, so a fling can start a load
					// before it fully stops.
					switch(newState){
						case RecyclerView.SCROLL_STATE_IDLE: // 停止
						case RecyclerView.SCROLL_STATE_SETTLING:	// 惯性滑动
							// 滑到底部加载
							if(isLastItemVisible()){
								startLoading();
							}
							mIsScrolling = false;
							break;

						case RecyclerView.SCROLL_STATE_DRAGGING: // 拖动中
							mIsScrolling = true;
							break;
					}
				}
				// The caller's listener gets every state change, even when loading is disabled or
				// no more data remains.
				if (null != mOnScrollListener) {
					// 直接调用
					mOnScrollListener.onScrollStateChanged(recyclerView, newState);
				}
			}
		});
		// SwipeRefreshLayout's enabled state decides whether the pull gesture works at all.
		setEnabled(mPullRefreshEnable);

		// 添加底部加载更多的布局
		if (mPullLoadEnable) {
			addFooterView();
		}

		RelativeLayout layout = new RelativeLayout(context);
		layout.addView(mListView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (isAddFooter) {
			RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layout.addView(mFooterView, footerParams);
			// Hides the footer until the first load.
			setFooterState(false, "");
		}

		if (mSetEmptyEnable) {
			// 空布局
			View emptyView = LayoutInflater.from(context).inflate(R.layout.base_prompt_loading_empty_list, null);
			imgEmpty = (ImageView) emptyView.findViewById(R.id.img_empty);
			// Starts hidden, and nothing in this class makes it visible.
			emptyView.setVisibility(View.GONE);
			layout.addView(emptyView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		}
		// The RelativeLayout is the SwipeRefreshLayout's only direct child.
		addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		// 下拉刷新的监听
		setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh() {
				startRefreshing();
			}
		});

	}

	/**
	 * 设置空布局的图片 
	 *
	 * @param res 图片文件ID
	 */
	public void setImageEmpty(int res) {
		if (imgEmpty != null) {
			imgEmpty.setImageResource(res);
		}
	}

	// 判断列表项是否可以下拉
	@Override
	public boolean canChildScrollUp() {
		// listView是否可以向下拉
		RecyclerView lv = getListView();
		// A hidden list reports false, so the pull gesture is still allowed.
		if (lv.getVisibility() == View.VISIBLE) {
			return canListViewScrollUp();
		}
		return false;
	}

	// 判断ListView是否可以向下拉
	private boolean canListViewScrollUp() {
		boolean ret = false;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ret = ViewCompat.canScrollVertically(mListView, -1);
		} else {
			// On older APIs the list counts as scrolled down if the first visible position is
			// above 0 or the first child's top is above the top padding; an empty list returns
			// false.
			LinearLayoutManager ll = (LinearLayoutManager) mListView.getLayoutManager();
			// 判断mRecyclerView是否已经滑到头部
			if (mListView.getChildCount() > 0 && (ll.findFirstVisibleItemPosition() > 0 || mListView.getChildAt(0).getTop() < mListView.getPaddingTop())) {
				// 未滑到到头部
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * 添加底部加载更多的布局 
	 */
	@SuppressLint("InflateParams")
	private void addFooterView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View footerView = inflater.inflate(R.layout.pull_to_refresh_footer_layout, null);
		mFooterView = footerView;
		// 底部ProgressBar
		pbLoading = findViewById(footerView, R.id.pbLoading);
		// 底部提示文字
		tvMsg = findViewById(footerView, R.id.tvMsg);

		// Added to the layout later by init; the footer is never created after construction.
		isAddFooter = true;

		// 标志位
		mIsFooterInited = true;
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T findViewById(View view, int id) {
		return (T) view.findViewById(id);
	}

	// 判断是否滑到底部
	private boolean isLastItemVisible() {
		boolean ret = false;
		LinearLayoutManager ll = (LinearLayoutManager) mListView.getLayoutManager();
		// total is the last item's index; with 10 items total is 9, and a last visible position of
		// 8 or 9 passes the check.
		int total = ll.getItemCount() - 1;
		// 最后一个可见的position
		int last = ll.findLastVisibleItemPosition();
		if (last >= total - 1) { // 最后2项都可见的情况也算在内
			// 第一个可见的position
			int first = ll.findFirstVisibleItemPosition();
			// Turns the span of visible positions into a child index, clamped to the child count;
			// with first 3, last 8 and 6 children, index 5 is used.
			int count = last - first; // 总共可见Item
			count = Math.min(count, mListView.getChildCount() - 1);
			// With an empty adapter, last is -1 and passes the check, but the index becomes -1,
			// getChildAt returns null, and the result is false.
			final View lastVisibleChild = mListView.getChildAt(count);
			if (lastVisibleChild != null) {
				// The child's bottom is in the list's coordinates and getBottom() is in the
				// parent's; because the list fills its parent from the top, this compares against
				// the list height.
				ret = lastVisibleChild.getBottom() <= mListView.getBottom();
			}
		}
		return ret;
	}

	/** 开始刷新数据 */
	private void startRefreshing() {
		// 如果正在加载或刷新则return
		if (mIsLoading || mIsRefreshing) {
			return ;
		}
		// 标志位
		mIsRefreshing = true;
		// A refresh restores load-more, which setHasMoreData(false) had turned off.
		mHasMoreData = true;

		if (null != mOnPullListener) {
			// 直接开始刷新数据
			mOnPullListener.onRefresh();
		}
	}

	/** 开始加载数据 */
	private void startLoading() {
		// 如果正在加载或刷新则return
		if (mIsLoading || mIsRefreshing) {
			return;
		}
		// 标志位
		mIsLoading = true;

		// 底部提示文字
		setFooterState(true, "正在加载数据...");

		if (null != mOnPullListener) {
			// onLoad runs 100 ms after the footer is shown; mIsLoading stays true until
			// onLoadComplete.
			this.postDelayed(new Runnable(){
				@Override
				public void run() {
					// 执行加载数据
					mOnPullListener.onLoad();
				}
			}, 100);
		}
	}

	/** 设置底部布局的状态 */
	private void setFooterState(final boolean isShowLoading, final String msg) {
		// 没启用上拉加载或者没初始化底部布局时return
		if (!mPullLoadEnable || !mIsFooterInited) {
			// Returns here if load-more was off at construction, so no footer exists.
			return ;
		}
		// 只在加载时显示底部布局
		mFooterView.setVisibility(isShowLoading ? VISIBLE : GONE);
		// 显示/隐藏ProgressBar
		pbLoading.setVisibility(isShowLoading ? VISIBLE : GONE);
		// 显示底部加载的文字内容
		tvMsg.setText(msg);
	}

	/**
	 * Only onScrollStateChanged is forwarded to this listener.
	 */
	public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
		mOnScrollListener = onScrollListener;
	}

	public void setOnPullListener(OnPullListener onPullListener){
		mOnPullListener = onPullListener;
	}

	/**
	 * 设置是否还有更多数据，没有时隐藏底部Footer
	 *
	 * @param hasMoreData 是否还有更多数据
	 */
	public void setHasMoreData(boolean hasMoreData) {
		// false stops the scroll listener from starting loads until the next refresh sets it back
		// to true.
		mHasMoreData = hasMoreData;
		if (!hasMoreData) {
			// 不需要上拉加载 隐藏底部Footer
			setFooterState(false, "");
		}
	}

	public void onRefreshComplete() {
		// Clears only the flag; the spinner is hidden by setRefreshing(false) in onComplete.
		mIsRefreshing = false;
	}

	public void onLoadComplete() {
		mIsLoading = false;
		setFooterState(false, "");
	}

	/**
	 * 刷新动作执行完毕，同时恢复下拉刷新与上拉加载相关的设置
	 */
	public void onComplete(){
		// Hides the refresh indicator, then clears both busy flags and hides the footer.
		setRefreshing(false);
		onRefreshComplete();
		onLoadComplete();
	}

	/**
	 * 控制对应的属性变化
	 * @param pullRefreshEnable 控制是否下拉刷新
	 */
	public void setPullRefreshEnable(boolean pullRefreshEnable){
		mPullRefreshEnable = pullRefreshEnable;
		setEnabled(mPullRefreshEnable);
	}

	public void setPullLoadEnabled(boolean pullLoadEnable){
		// Only changes the flag; setFooterState still does nothing if the footer was never built.
		mPullLoadEnable = pullLoadEnable;
	}

	public RecyclerView getListView(){
		return mListView;
	}

	public void setAdapter(RecyclerView.Adapter adapter){
		mListView.setAdapter(adapter);
	}

	public RecyclerView.Adapter getAdapter(){
		return mListView.getAdapter();
	}

	/**
	 * 模拟手动点击下拉刷新，适用于界面刚进来就自动刷新
	 */
	public void startFirst(){
		// Moves the indicator's end position 24dp down. SwipeRefreshLayout does not notify its
		// OnRefreshListener for setRefreshing(true), so the caller must start the first load
		// itself.
		setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		                                                                24, getResources().getDisplayMetrics()));
		setRefreshing(true);
	}

	/**
	 * 刷新完成后恢复状态
	 */
	public void onRefreshFinish(){
		// Does the same steps as onComplete.
		setRefreshing(false);
		onRefreshComplete();
		onLoadComplete();
	}

	/**
	 * The caller implements this and must call the completion methods when each callback's work
	 * ends.
	 */
	public interface OnPullListener{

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
