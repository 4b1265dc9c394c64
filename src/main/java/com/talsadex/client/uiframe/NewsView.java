/*
 * Shows health news in six channels, each a tab in a scrollable radio group above a swipeable
 * pager, with a sliding underline and a drop-down menu for jumping to a channel. All six pages
 * share one list adapter backed by newsList, so only the current channel's items are held at a
 * time. Each channel's last result is kept in cachedLists and reused when its page is shown again.
 * Requests are built here and sent through the event callback (2 for a first load, 3 for refresh
 * or load-more, 1 to open an article); data comes back through updateList, and reloadCurrentTab
 * closes the current page's spinner. Tab changes flow both ways: checking a radio button moves the
 * pager, and swiping the pager clicks the matching button.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.DragListView.OnRefreshLoadingMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NewsView extends BaseView implements OnItemClickListener,
		OnCheckedChangeListener, OnRefreshLoadingMoreListener {
	private ImageView indicatorLine;
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private TextView leftButton;

	private RadioGroup radioGroup;
	/**
	 * Parallel to channelIds: titles[i] labels tab i, and channelIds[i] is the channel id sent for
	 * it.
	 */
	private String[] titles;
	private String[] channelIds;

	/**
	 * Index of the channel shown, used alike as tab, page and cache index.
	 */
	private int currentIndex = 0;
	/**
	 * Horizontal position of the indicator line, tab index × tab width; the next slide animation
	 * starts from it.
	 */
	private float indicatorOffset;
	private HorizontalScrollView tabScroll;
	/**
	 * One slot per channel, holding that channel's last list result, or null until it has loaded.
	 */
	private Object[] cachedLists;

	private NewsListAdapter listAdapter;
	private List<JkxQueryNewInfoResponse> newsList;
	private PopupWindow menuPopup;
	private NewsMenuClickListener menuClickListener;

	// 指定是否刷新
	private boolean refreshing = true;

	public NewsView(Context context, EventCallback ec) {
		super(context, ec);
	}

	// 创建主视图
	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_news_view,
				null);
	}

	@Override
	protected void initJkxData() {
		// Channels come first because initTabs and initPages size themselves from titles; after
		// that the first tab is checked and the pager and indicator are lined up with it.
		initChannels();
		initTabs();
		initPages();
		((RadioButton) radioGroup.getChildAt(currentIndex)).setChecked(true);
		viewPager.setCurrentItem(currentIndex);
		indicatorOffset = getIndicatorOffset();
	}

	/**
	 * Hides the back button and loads page 0 of the current channel as a first load (event 2).
	 */
	public void finishLoading() {

		leftButton.setVisibility(View.GONE);
		requestNews(currentIndex, false);
	}

	/**
	 * Switches channel from outside and shows the back button; checking the radio button also runs
	 * onCheckedChanged.
	 */
	public void selectTab(int index) {

		currentIndex = index;

		leftButton.setVisibility(View.VISIBLE);
		((RadioButton) radioGroup.getChildAt(currentIndex)).setChecked(true);
		viewPager.setCurrentItem(currentIndex);
		indicatorOffset = getIndicatorOffset();
	}

	public void setHandler(Handler handler) {
		View main_center = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.attachHandler(main_center, handler);
	}

	// 初始化频道数据
	private void initChannels() {

		titles = new String[] { "健康教育", "预防接种", "儿童健康", "孕产妇健康", "老年保健",
				"慢性病" };// 频道名称
		channelIds = new String[] { "201", "202", "203", "204", "205", "206" };// 频道ID
		// Sized to match the six channels above.
		cachedLists = new Object[6];
		TextView title_text = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		title_text.setText(R.string.public_title_new);

		// 设置返回按钮
		leftButton = (TextView) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * Returns the checked button's index × the tab width dimension, so the third tab with an 80 px
	 * width gives 160; returns 0 if no button is checked.
	 */
	private float getIndicatorOffset() {
		int i = this.radioGroup.getChildCount();
		for (int index = 0; index < i; index++) {
			if (((RadioButton) this.radioGroup.getChildAt(index)).isChecked()) {
				float indicatorOffset = index
						* mContext.getResources().getDimension(
								R.dimen.new_radio_btn_width);
				return indicatorOffset;
			}
		}
		return 0;
	}

	// 初始化选项卡
	private void initTabs() {

		// 导航控件初始化
		radioGroup = (RadioGroup) mJkxView.findViewById(R.id.radioGroup);
		for (int index = 0; index < titles.length; ++index) {

			// 选项卡初始化,标题颜色，点击后的绘制等

			RadioButton radioButton = new RadioButton(mContext);
			// Each button's id equals its index; onCheckedChanged uses that id directly as page
			// number and offset multiplier, and the menu matches its entries against it.
			radioButton.setId(index);
			LayoutParams params = new LayoutParams(
					(int) mContext.getResources().getDimension(
							R.dimen.new_radio_btn_width),
					LayoutParams.MATCH_PARENT);
			radioButton.setLayoutParams(params);
			radioButton.setPadding(10, 10, 10, 10);
			radioButton.setGravity(Gravity.CENTER);
			radioButton.setBackgroundColor(mContext.getResources().getColor(
					R.color.bg_news_dh));
			radioButton.setButtonDrawable(new ColorDrawable(
					Color.TRANSPARENT));
			radioButton.setText(titles[index]);

			// Only the first tab starts highlighted, matching the initial currentIndex of 0.
			if (index == 0) {
				radioButton
						.setTextColor(mContext.getResources().getColor(
								R.color.rh_background_menu));
			} else {
				radioButton.setTextColor(mContext.getResources().getColor(
						R.color.bg_black));
			}

			radioGroup.addView(radioButton);
		}
		// 注册监听器
		radioGroup.setOnCheckedChangeListener(this);

		indicatorLine = (ImageView) mJkxView.findViewById(R.id.jkx_line_img);
		tabScroll = (HorizontalScrollView) mJkxView
				.findViewById(R.id.jkx_horizontalScrollView);
		viewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
		viewPager.setOnPageChangeListener(new NewsPageChangeListener());

		ImageButton menuButton = (ImageButton) mJkxView
				.findViewById(R.id.jkx_open_news_menu);
		menuClickListener = new NewsMenuClickListener();
		menuButton.setOnClickListener(menuClickListener);
	}

	public void updateList(List<JkxQueryNewInfoResponse> rsp) {

		// A null response is ignored entirely, and refreshing is left unchanged.
		if (rsp == null) {
			return;
		}
		if (newsList == null) {
			newsList = new ArrayList<JkxQueryNewInfoResponse>();
		}

		// Refresh caches the raw response for this channel and replaces the shown list with it.
		if (refreshing) {
			// refresh
			cachedLists[currentIndex] = rsp;
			// 刷新列表
			newsList.clear();
			newsList.addAll(rsp);

		} else {

			// load more
			int limit = Integer.parseInt(PAGE_No)
					* Integer.parseInt(PAGE_SIZE) + rsp.size()
					- listAdapter.getCount();

			// Only rows not yet shown are kept: page × size + response size − shown count. With
			// size 10, 20 rows shown and page 2 returning 10 rows, limit is 10 and all ten are
			// appended. The cache then gets a copy of the whole list.
			if (limit > 0) {
				int count = 0, size = rsp.size();
				for (int i = Math.max(0, size - limit); i < size; ++i) {
					newsList.add(rsp.get(i));
					if (++count == limit) {
						break;
					}
				}
				cachedLists[currentIndex] = new ArrayList<JkxQueryNewInfoResponse>(newsList);
			}
		}
		if (listAdapter != null) {
			listAdapter.notifyDataSetChanged();
		}
		// refreshing is reset, so the next response replaces the list unless onLoadMore runs again
		// first.
		refreshing = true;
	}

	public void clearCache() {
		cachedLists = null;
	}

	// 初始化页
	@SuppressLint("InflateParams")
	private void initPages() {

		pageViews = new ArrayList<View>();
		for (int index = 0; index < titles.length; ++index) {

			View layout = LayoutInflater.from(mContext).inflate(
					R.layout.jkx_list, null);

			DragListView dragListView = (DragListView) layout
					.findViewById(R.id.Jkx_drag_listview);
			// One adapter is shared by every page's list view, and all of them show newsList.
			if (listAdapter == null) {
				listAdapter = new NewsListAdapter();
			}
			dragListView.setAdapter(listAdapter);
			dragListView.setOnRefreshListener(this);
			dragListView.setOnItemClickListener(this);
			pageViews.add(layout);
		}
		viewPager.setAdapter(new NewsPagerAdapter());
	}

	// 监听RadioButton选中状态改变的事件
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		AnimationSet localAnimationSet = new AnimationSet(true);

		// Slides the line from the old offset to checkedId × tab width over 100 ms; fillAfter
		// keeps it at the new spot.
		localAnimationSet.addAnimation(new TranslateAnimation(indicatorOffset,
				checkedId
						* mContext.getResources().getDimension(
								R.dimen.new_radio_btn_width), 0.0F, 0.0F));
		localAnimationSet.setFillBefore(false);
		localAnimationSet.setFillAfter(true);
		localAnimationSet.setDuration(100L);
		indicatorLine.startAnimation(localAnimationSet);

		// 需要添加当radioGroup，radioButton变化时要改变当ViewPager的当前页
		viewPager.setCurrentItem(checkedId);
		// 改变横向滚动条位置,改变以后要去减去当前宽度，使之位于中间
		indicatorOffset = getIndicatorOffset();
		// Scrolls the strip so the chosen tab sits one tab width from the left edge: an offset of
		// 240 with an 80 px width scrolls to 160.
		tabScroll.smoothScrollTo(
				(int) indicatorOffset
						- (int) mContext.getResources().getDimension(
								R.dimen.new_radio_btn_width), 0);
	}

	/**
	 * Closes the spinner on the current page's list, as refresh or load-more depending on
	 * refreshing.
	 */
	public void reloadCurrentTab() {
		if (pageViews != null) {
			DragListView listView = (DragListView) pageViews.get(currentIndex)
					.findViewById(R.id.Jkx_drag_listview);
			if (refreshing) {
				listView.onRefreshComplete(true);
			} else {
				listView.onLoadMoreComplete(true);
			}
		}
	}

	class NewsPageChangeListener implements OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// 改变radioGroup，radioButton状态
			currentIndex = position;
			// Recolours the tabs and clicks the one for the new page, which runs onCheckedChanged
			// to move the indicator.
			int i = radioGroup.getChildCount();
			for (int index = 0; index < i; index++) {
				RadioButton rb = (RadioButton) radioGroup.getChildAt(index);
				if (index == position) {
					rb.setTextColor(mContext.getResources().getColor(
							R.color.rh_background_menu));
					rb.performClick();

				} else {
					rb.setTextColor(mContext.getResources().getColor(
							R.color.bg_black));
				}
			}
			if (mEventCallBack != null) {
				// A cached result is shown at once through updateList. Otherwise newsList takes
				// the empty cache slot, which clears the shared list, and page 0 is requested as a
				// first load.
				if (cachedLists[currentIndex] != null) {
					ArrayList<JkxQueryNewInfoResponse> list = (ArrayList<JkxQueryNewInfoResponse>) cachedLists[currentIndex];
					NewsView.this.updateList(list);

				} else {
					if (newsList != null) {
						newsList = (List<JkxQueryNewInfoResponse>) cachedLists[currentIndex];
						listAdapter.notifyDataSetChanged();
					}
					NewsView.this.requestNews(position, false);

				}
			}
		}
	}

	class NewsPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));

		}

		/**
		 * Pages are prebuilt in pageViews; the adapter only attaches and detaches them, and
		 * returns the view itself as the key.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}
	}

	@Override
	public void onRefresh() {

		refreshing = true;
		// Refresh reloads page 0 and sends it as event 3.
		requestNews(currentIndex, true);
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		PagedQueryAlt request = new PagedQueryAlt();
		request.setSlot1(channelIds[currentIndex]);
		request.setSlot4("");
		if (listAdapter == null) {

			request.setPAGE_NO("0");
		} else {
			// The next page is the shown count divided by the page size, with integer division: 20
			// rows with size 10 asks for page 2.
			PAGE_No = String.valueOf(listAdapter.getCount()
					/ Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(3, request);
	}

	public void requestNews(int index, boolean isRefresh) {
		// Always starts from page 0; a refresh is sent as event 3, the same code as load-more, and
		// anything else as 2.
		PAGE_No = "0";
		PagedQueryAlt request = new PagedQueryAlt();
		request.setSlot1(channelIds[index]);
		request.setSlot4("");
		request.setPAGE_SIZE(PAGE_SIZE);
		request.setPAGE_NO(PAGE_No);
		mEventCallBack.onEvent2(isRefresh ? 3 : 2, request);
	}

	/**
	 * One instance serves both the menu button and the six menu entries, which are told apart by
	 * view id.
	 */
	class NewsMenuClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.jkx_open_news_menu:

				showMenu();
				break;

			default:

				// Menu entries have ids 0 to titles.length − 1; any other id is ignored.
				boolean hasChange = false;
				int i = titles.length;
				int index = 0;
				for (; index < i; index++) {
					if (v.getId() == index) {
						hasChange = true;
						break;
					}
				}
				if (!hasChange) {
					return;
				}
				// The matching tab is highlighted and clicked, which moves the pager through
				// onCheckedChanged; then the menu closes.
				i = radioGroup.getChildCount();
				for (int j = 0; j < i; j++) {
					RadioButton rb = (RadioButton) radioGroup.getChildAt(j);
					if (index == j) {
						rb.setTextColor(mContext.getResources().getColor(
								R.color.bg_news_menu_font));
						rb.performClick();
					} else {
						rb.setTextColor(mContext.getResources().getColor(
								R.color.bg_black));
					}
				}
				menuPopup.dismiss();
			}
		}
	}

	@SuppressLint("InflateParams")
	private void showMenu() {
		// The popup is built once and later only shown again below the tab strip.
		if (menuPopup != null) {
			menuPopup.showAsDropDown(tabScroll);
			return;
		}
		View layout = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_news_menu, null);
		LinearLayout left_layout = (LinearLayout) layout
				.findViewById(R.id.jkx_news_menu_left);
		LinearLayout mid_layout = (LinearLayout) layout
				.findViewById(R.id.jkx_news_menu_mid);
		LinearLayout right_layout = (LinearLayout) layout
				.findViewById(R.id.jkx_news_menu_right);

		int i = titles.length;
		for (int index = 0; index < i; index++) {
			TextView menuTv = new TextView(mContext);
			menuTv.setId(index);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			params.setMargins(5, 5, 5, 5);
			menuTv.setLayoutParams(params);
			menuTv.setText(titles[index]);
			menuTv.setTextColor(mContext.getResources().getColor(
					R.color.bg_black));
			menuTv.setOnClickListener(menuClickListener);

			// Entries go into three columns by index mod 3: indexes 0 and 3 on the left, 1 and 4
			// in the middle, 2 and 5 on the right.
			switch (index % 3) {
			case 0:
				left_layout.addView(menuTv);
				break;
			case 1:
				mid_layout.addView(menuTv);
				break;
			case 2:
				right_layout.addView(menuTv);
				break;

			default:
				break;
			}

		}

		menuPopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		menuPopup.setFocusable(true);
		menuPopup.setOutsideTouchable(true);
		// A background drawable is set so that touches outside the popup dismiss it.
		menuPopup.setBackgroundDrawable(new BitmapDrawable());
		menuPopup.showAsDropDown(tabScroll);
	}

	// 自定义适配器
	class NewsListAdapter extends BaseAdapter {

		@Override
		public Object getItem(int position) {
			return getNews(position);
		}

		@Override
		public int getCount() {
			return newsList == null ? 0 : newsList.size();
		}

		public JkxQueryNewInfoResponse getNews(int position) {
			return newsList == null ? null : newsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Convert views are reused without a holder, so child views are looked up on each
			// bind.
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_newslist_item, null);
			}
			JkxQueryNewInfoResponse news = getNews(position);
			// The creation time string is parsed as a long and multiplied by 1000 before
			// formatting, so "1" is passed as 1000.
			view.setTag(news);
			((TextView) view.findViewById(R.id.item_name)).setText(news
					.getARTICLE_TITLE());
			((TextView) view.findViewById(R.id.item_time))
					.setText(DateFormatUtil.formatTime(Long.parseLong(news
							.getARTICLE_CTIME()) * 1000));
			((TextView) view.findViewById(R.id.item_desc)).setText(news
					.getARTICLE_DESC());
			return view;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions are one ahead of newsList indexes here, so position 1 opens item 0; the
		// article URL is sent as event 1 with a fixed title.
		if (newsList != null) {
			JkxQueryNewInfoResponse newsInfo = listAdapter
					.getNews(position - 1);
			Bundle params = new Bundle();
			params.putString("title", "新闻资讯");
			params.putString("url", newsInfo.getARTICLE_URL());
			mEventCallBack.onEvent2(1, params);
		}
	}
}
