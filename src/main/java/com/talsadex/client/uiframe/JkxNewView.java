/*
 * Builds the news screen: a row of seven radio-button tabs over a ViewPager of seven
 * pull-to-refresh lists, a popup menu that also picks tabs, and an auto-scrolling banner read from
 * PrefsCache that appears only on the first tab. Tabs, pager and menu stay in step through
 * performClick and setCurrentItem, so a swipe, a tab tap or a menu pick all end in
 * onCheckedChanged, which moves the indicator and the pager. Every list shares one NewsListAdapter
 * backed by newsItems, so a tab change swaps that list's contents, either restoring it from
 * cachedLists or requesting page 0. Requests go out through mEventCallBack.onEvent2 and results
 * come in through onNewsDataLoaded. completeRefresh then ends the list's spinner, and its
 * behaviour follows the isRefreshing flag set by the last request.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponse;
import com.talsadex.client.storage.BannerInfo;
import com.talsadex.client.storage.PrefsCache;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.AutoScrollViewPager;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 资讯
 */
public class JkxNewView extends JkxBaseView implements ViewPager.OnPageChangeListener, View.OnClickListener,
        AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener,
        DragListView.OnRefreshLoadingMoreListener {
    /**
     * Index of the tab on show, 0 to 6. It picks the entry in tabIds, cachedLists and listViews,
     * and is changed by selectTab and by the list pager's page listener.
     */
    private int currentTab = 0;
    /**
     * Parallel arrays filled in initTitleAndTabData: tabNames[i] labels tab i, and tabIds[i] is
     * sent as its type id.
     */
    private String[] tabNames, tabIds;
    private HorizontalScrollView tabScrollView;
    private ViewPager listViewPager;
    private RadioGroup tabGroup;
    private ImageView indicatorLine; // 动画图片
    /**
     * Left edge, in pixels, of the checked tab, worked out as tab width times tab index. Each
     * indicator animation starts from it, and it is then moved to the new tab.
     */
    private float indicatorOffset; // 动画上次偏移量
    private ListPagerAdapter listPagerAdapter;
    /**
     * Holds seven pages, one per tab, all built up front in initBannerAndLists.
     */
    private ArrayList<View> listViews; // Tab页面列表
    /**
     * One adapter instance set on all seven lists, so every tab shows the same newsItems list and
     * only the current tab's data is held in it.
     */
    private NewsListAdapter newsAdapter;

    // 存放每个tab的数据
    private Object[] cachedLists;

    // 标示要做下拉刷新或上拉加载
    private boolean isRefreshing = true;

    /**
     * Looked up again in initTabViews, where it resolves to the same view. It is shown by
     * selectTab and hidden by hideLeftButtonAndRefresh.
     */
    private Button titleLeftButton;

    // -----保存新闻数据---
    private List<JkxQueryNewInfoResponse> newsItems; // 当前页面新闻数据

    // -----新闻显示菜单---
    private PopupWindow menuPopup;
    /**
     * Shared by the menu button and by each menu entry; its onClick tells them apart by view id.
     */
    private MenuClickListener menuClickListener;

    // -----Banner---
    private RelativeLayout bannerLayout;
    /**
     * Banner pager, placed in the header of the first tab's list; its adapter and page listener
     * are set in initBanner.
     */
    private AutoScrollViewPager bannerPager;
    private LinearLayout indicatorContainer; // 通过动态添加图片添加这个小圆点
    private ImageView[] indicatorDots; // 存放小圆点图片的数组
    private ImageView[] bannerImages; // 广告图片
    private int[] bannerSizes; // 各图片的默认图资源
    private MyAdapter bannerAdapter; // 图片适配器
    /**
     * Together with bannerTitles and bannerLinks, indexed by banner position: image path, title
     * and link of banner i.
     */
    private List<String> bannerImageUrls; // 图片路径
    private List<String> bannerTitles; // 标题集合
    private TextView bannerTitleView; // 标题
    private List<String> bannerLinks; // 连接

    /**
     * 构造函数
     *
     * @param c
     * @param eventCallback
     */
    public JkxNewView(Context c, EventCallback eventCallback) {
        super(c, eventCallback);
    }

    @Override
    protected void createJkxLayout() {
        // Inflated with no parent; every later findViewById runs against this view.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_new_view, null);
    }

    @Override
    protected void initJkxData() {
        // Order matters. Tab names come first because initTabViews and initBannerAndLists loop
        // over tabNames. The pager must be found before initBannerAndLists sets its adapter.
        // initBanner uses the banner views that initBannerAndLists looks up.
        initTitleAndTabData();
        initTabViews();
        initBannerAndLists();
        // ---------- 初始化数据 ----------
        // tabs选择第一个
        ((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
        ((RadioButton) tabGroup.getChildAt(0)).setTextColor(mContext.getResources().getColor(
                R.color.rh_background_menu));
        // Checking the first button has already fired onCheckedChanged, which selected page 0;
        // this repeats that explicitly.
        listViewPager.setCurrentItem(0);
        // Resyncs the offset with the checked tab, which is 0 for the first tab.
        indicatorOffset = getCheckedTabOffset();
        initBanner();
        // -----请求数据--
        requestNewsPage(0, false);
    }

    /**
     * ---- 选择指定的tab，并显示左上角按钮 ----
     *
     * @param tabNum
     */
    public void selectTab(int tabNum) {
        // tabNum must be 0 to 6, since getChildAt returns null outside that range. Checking the
        // button fires onCheckedChanged, which animates the indicator and moves the pager, and the
        // pager's listener then loads or restores the tab's list.
        currentTab = tabNum;
        titleLeftButton.setVisibility(View.VISIBLE);
        ((RadioButton) tabGroup.getChildAt(currentTab)).setChecked(true);
        listViewPager.setCurrentItem(currentTab);
        indicatorOffset = getCheckedTabOffset();
    }

    /**
     * 为标题绑定Handler
     */
    public void setTitleHandler(Handler handler) {
        ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    /**
     * 隐藏左上角按钮，同时刷新
     */
    public void hideLeftButtonAndRefresh() {
        // Reloads page 0 of the current tab with event code 2, so the answer replaces its list.
        titleLeftButton.setVisibility(View.GONE);
        this.requestNewsPage(this.currentTab, false);
    }

    /**
     * 初始化title数据
     */
    private void initTitleAndTabData() {
        // 设置Tab标题
        tabNames = new String[]{
                mContext.getResources().getString(R.string.rh_hotinformation_text),
                mContext.getResources().getString(R.string.health_education),
                mContext.getResources().getString(R.string.vaccination),
                mContext.getResources().getString(R.string.child_health),
                mContext.getResources().getString(R.string.maternal_health),
                mContext.getResources().getString(R.string.old_health),
                mContext.getResources().getString(R.string.slow_disease)};
        // Ids line up with tabNames by index; the first tab, the one shown with the banner, sends
        // an empty type id.
        tabIds = new String[]{"", "201", "202", "203", "204", "205", "206"};
        // One slot per tab, filled by onNewsDataLoaded. A null slot makes the page listener
        // request that tab from the network.
        cachedLists = new Object[7];

        TextView center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        center.setText(R.string.public_title_new);
        titleLeftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);

        titleLeftButton.setOnClickListener(new JkxNewViewClickListener(this));
    }

    /**
     * Returns tab width times the index of the checked button; with an 80 px width the fourth tab
     * gives 240. It returns 0 if no button is checked.
     */
    private float getCheckedTabOffset() {
        int count = tabGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            if (((RadioButton) tabGroup.getChildAt(i)).isChecked()) {
                return mContext.getResources().getDimension(R.dimen.new_radio_btn_width) * i;
            }
        }
        return 0;
    }

    private void initTabViews() {

        // 初始化Tab按钮
        tabGroup = (RadioGroup) mJkxView.findViewById(R.id.radioGroup);
        titleLeftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);

        // Each button's id is its tab index, so onCheckedChanged can use checkedId as both page
        // number and offset multiplier. The menu entries, also numbered 0 to 6, map onto the same
        // buttons.
        for (int i = 0; i < tabNames.length; i++) {
            RadioButton button = (RadioButton) LayoutInflater.from(mContext)
                    .inflate(R.layout.jkx_radiobutton_layout, null).findViewById(R.id.radiobutton);
            button.setText(tabNames[i]);
            button.setId(i);
            tabGroup.addView(button);
        }
        tabGroup.setOnCheckedChangeListener(this);

        indicatorLine = (ImageView) mJkxView.findViewById(R.id.jkx_line_img);
        tabScrollView = (HorizontalScrollView) mJkxView.findViewById(R.id.jkx_horizontalScrollView);

        // 显示tab对应的列表
        listViewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
        // Page changes on the list pager go to TabPageChangeListener, while this view's own page
        // callbacks serve the banner pager.
        listViewPager.setOnPageChangeListener(new TabPageChangeListener());

        ImageButton menuBtn = (ImageButton) mJkxView.findViewById(R.id.jkx_open_news_menu);
        menuClickListener = new MenuClickListener();
        menuBtn.setOnClickListener(menuClickListener);
    }

    /**
     * A null page is ignored and the adapter is not touched. newsItems is created on first use and
     * then kept, so the adapter reads the same list object until the page listener reassigns it.
     */
    public void onNewsDataLoaded(List<JkxQueryNewInfoResponse> newsItemList) {
        if (newsItemList != null) {
            if (newsItems == null)
                newsItems = new ArrayList<JkxQueryNewInfoResponse>();
            // A refresh replaces everything: the received list itself becomes the tab's cache, and
            // its items replace those in newsItems.
            if (isRefreshing) {
                cachedLists[this.currentTab] = newsItemList;
                newsItems.clear();
                newsItems.addAll(newsItemList);
            } else {// 当是上拉加载时，只添加newsAdapter里没有的数据
                // PAGE_No is the page number set by onLoadMore. With "2" and 20 per page,
                // lastIndex is 40. A 20-item page against 45 shown items gives 40 + 20 − 45 = 15
                // items to append, taken from the end of the page. At 0 or below nothing is
                // added.
                int lastIndex = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE);
                int newCount = 0, size = newsItemList.size();
                // 需要新增的条数
                int totleCount = lastIndex + size - this.newsAdapter.getCount();
                if (totleCount > 0) {
                    for (int i = Math.max(0, size - totleCount); i < size; i++) {
                        newsItems.add(newsItemList.get(i));
                        newCount = newCount + 1;
                        if (newCount == totleCount) {
                            break;
                        }

                    }
                    // The cache gets a new ArrayList copy, so later changes to newsItems leave the
                    // stored list unchanged.
                    cachedLists[this.currentTab] = new ArrayList<JkxQueryNewInfoResponse>(newsItems);
                }
            }
            // 修改新闻数据
            if (newsAdapter != null)
                newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops the whole cache array; initTitleAndTabData is the only place it is created.
     */
    public void clearCachedLists() {
        this.cachedLists = null;
    }

    /**
     * The banner header is inflated once and added only to the first tab's list. Every list gets
     * the same adapter, and this view as its refresh and item-click listener.
     */
    private void initBannerAndLists() {

        // 初始化 ViewPager的列表，只持有列表视图控件
        listViews = new ArrayList<View>();
        // 先以头部视图对应的View为第一页
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.jkx_img_layout, null);
        // ---Head view
        bannerLayout = (RelativeLayout) headerView.findViewById(R.id.ly_view);
        bannerPager = (AutoScrollViewPager) headerView.findViewById(R.id.home_Pager); // 广告页
        bannerTitleView = (TextView) headerView.findViewById(R.id.NewsTitle);
        indicatorContainer = (LinearLayout) headerView.findViewById(R.id.home_point);

        // 初始化tab views列表
        for (int i = 0; i < tabNames.length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.jkx_list, null);
            DragListView listView = (DragListView) view.findViewById(R.id.Jkx_drag_listview);
            // 如果是显示头条新闻列表则显示header
            if (i == 0)
                listView.addHeaderView(headerView);
            // ListAdapter
            if (newsAdapter == null)
                newsAdapter = new NewsListAdapter();
            // Same adapter on every list; a tab change alters its data, not the adapter.
            listView.setAdapter(newsAdapter);
            listView.setOnRefreshListener(this);
            listView.setOnItemClickListener(this);
            listViews.add(view);
        }
        listPagerAdapter = new ListPagerAdapter();
        listViewPager.setAdapter(listPagerAdapter);
    }

    /**
     * 页面选择响应函数
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 设置动画效果
        AnimationSet animationSet = new AnimationSet(true);
        // Slides the indicator from the last offset to width times checkedId; since button ids
        // equal tab indexes, checkedId is the new tab's index. With 80 px tabs, moving from tab 1
        // to tab 3 runs from 80 to 240 px.
        TranslateAnimation translateAnimation = new TranslateAnimation(indicatorOffset, mContext.getResources()
                .getDimension(R.dimen.new_radio_btn_width) * checkedId, 0, 0);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(false);
        // Fill-after holds the line at the end position once the 100 ms run ends, because a
        // TranslateAnimation does not move the view itself.
        animationSet.setFillAfter(true);
        animationSet.setDuration(100);
        indicatorLine.startAnimation(animationSet); // 显示动画
        // Switching the pager fires TabPageChangeListener, which recolours the tabs and loads or
        // restores the list.
        listViewPager.setCurrentItem(checkedId); // 切换选项
        indicatorOffset = getCheckedTabOffset();
        // Scrolls the tab strip so the checked tab sits one tab width from the left edge; with 80
        // px tabs, tab 3 scrolls to 160.
        tabScrollView.smoothScrollTo((int) indicatorOffset
                - (int) mContext.getResources().getDimension(R.dimen.new_radio_btn_width), 0);
    }

    /**
     * 事件响应
     */
    @Override
    public void onClick(View v) {
        // Handles banner clicks. Each banner image's id is its index, so only ids 0 to 3 are acted
        // on. An empty link does nothing; any other link goes out with event code 4.
        Bundle bundle = new Bundle();
        bundle.putString("title", mContext.getResources().getString(R.string.public_title_new));
        switch (v.getId()) {
            case 0:
                if (!("").equals(bannerLinks.get(0))) {
                    bundle.putString("url", bannerLinks.get(0));
                    mEventCallBack.onEvent2(4, bundle);
                }
                break;
            case 1:
                if (!("").equals(bannerLinks.get(1))) {
                    bundle.putString("url", bannerLinks.get(1));
                    mEventCallBack.onEvent2(4, bundle);
                }
                break;
            case 2:
                if (!("").equals(bannerLinks.get(2))) {
                    bundle.putString("url", bannerLinks.get(2));
                    mEventCallBack.onEvent2(4, bundle);
                }
                break;
            case 3:
                if (!("").equals(bannerLinks.get(3))) {
                    bundle.putString("url", bannerLinks.get(3));
                    mEventCallBack.onEvent2(4, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        // The modulo keeps the index within the banner count; with 4 banners, page 5 highlights
        // dot 1.
        updateBannerIndicator(index % bannerImages.length);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Ends the pull-down or load-more indicator of the current tab's list, picked by the
     * isRefreshing value from the last request. It does nothing before the lists exist.
     */
    public void completeRefresh() {
        if (listViews != null) {
            DragListView listView = (DragListView) listViews.get(currentTab).findViewById(R.id.Jkx_drag_listview);
            if (isRefreshing) {
                listView.onRefreshComplete(true);
            } else {
                listView.onLoadMoreComplete(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down sends event code 3 for page 0, so the answer replaces the list.
        this.isRefreshing = true;
        requestNewsPage(this.currentTab, true);
    }

    @Override
    public void onLoadMore() {
        // Marks the coming answer as an append before the request leaves.
        this.isRefreshing = false;
        PagedQueryAlt request = new PagedQueryAlt();
        request.setTypeId(tabIds[currentTab]);
        request.setKeyword("");
        if (newsAdapter == null) {
            request.setPAGE_NO("0");
        } else {
            // The page number is the shown count divided by the page size, rounded down: 45 items
            // at 20 per page ask for page 2. onNewsDataLoaded reads it back to work out how many
            // items are new.
            PAGE_No = String.valueOf(newsAdapter.getCount() / Integer.parseInt(PAGE_SIZE));
            request.setPAGE_NO(PAGE_No);
        }
        request.setPAGE_SIZE(PAGE_SIZE);
        // onRefresh sends the same event code; only isRefreshing tells the two answers apart.
        mEventCallBack.onEvent2(3, request);
    }

    /**
     * Always asks for page 0 of the given tab. Event code 3 is used for a user pull-down and 2
     * otherwise. isRefreshing is set so the answer replaces the list.
     */
    private void requestNewsPage(final int tabNum, boolean isRefresh) {
        this.isRefreshing = true;
        PAGE_No = "0";
        // 请求数据
        PagedQueryAlt request = new PagedQueryAlt();
        request.setTypeId(tabIds[tabNum]);
        request.setPAGE_SIZE(PAGE_SIZE);
        request.setPAGE_NO(PAGE_No);
        mEventCallBack.onEvent2(isRefresh ? 3 : 2, request);
    }

    /**
     * 显示菜单
     */
    private void showNewsMenu() {
        // The popup is built on first use and reused afterwards, always dropping below the tab
        // strip.
        if (menuPopup != null) {
            menuPopup.showAsDropDown(tabScrollView);
        } else {
            // 获取弹出窗口视图
            View view = LayoutInflater.from(mContext).inflate(R.layout.jkx_news_menu, null);
            LinearLayout leftLayout = (LinearLayout) view.findViewById(R.id.jkx_news_menu_left);
            LinearLayout midLayout = (LinearLayout) view.findViewById(R.id.jkx_news_menu_mid);
            LinearLayout rightLayout = (LinearLayout) view.findViewById(R.id.jkx_news_menu_right);

            int length = tabNames.length;

            // One text entry per tab, with id equal to the tab index, laid out in three columns by
            // i % 3: tabs 0, 3 and 6 on the left, 1 and 4 in the middle, 2 and 5 on the right.
            for (int i = 0; i < length; i++) {
                TextView view2 = new TextView(mContext);
                view2.setId(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                lp.setMargins(5, 5, 5, 5);
                view2.setLayoutParams(lp);
                view2.setText(tabNames[i]);
                view2.setTextColor(mContext.getResources().getColor(R.color.bg_black));
                view2.setOnClickListener(menuClickListener);
                switch (i % 3) {
                    case 0:
                        leftLayout.addView(view2);
                        break;
                    case 1:
                        midLayout.addView(view2);
                        break;
                    case 2:
                        rightLayout.addView(view2);
                        break;
                    default:
                        break;
                }
            }

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and the height of the
            // content.
            menuPopup = new PopupWindow(view, -1, -2);
            menuPopup.setFocusable(true);
            menuPopup.setOutsideTouchable(true);
            // With focus, outside touch and a background drawable set, a tap outside the popup
            // dismisses it.
            menuPopup.setBackgroundDrawable(new BitmapDrawable());

            menuPopup.showAsDropDown(tabScrollView);
        }
    }

    /**
     * 新闻列表点击响应
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by 2 on the first tab, which carries the banner header, and by 1
        // on the others; position 3 on tab 0 opens item 1. The article link goes out with event
        // code 1.
        if (newsItems != null) {
            // 头条列表多一个Banner头部
            JkxQueryNewInfoResponse item = currentTab == 0 ? newsAdapter.getNewsItem(position - 2)
                    : newsAdapter.getNewsItem(position - 1);
            Bundle bundle = new Bundle();
            bundle.putString("title", mContext.getResources().getString(R.string.public_title_new));
            bundle.putString("url", item.getARTICLE_URL());
            mEventCallBack.onEvent2(1, bundle);
        }
    }

    /**
     * Pager adapter over the prebuilt list pages. Each page view is added to or removed from the
     * pager as it comes and goes, and serves as its own key.
     */
    class ListPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(listViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(listViews.get(position));
            return listViews.get(position);
        }
    }

    /**
     * Reads newsItems on every call, so a tab's content changes by refilling or replacing that
     * list and calling notifyDataSetChanged. A null list shows as empty.
     */
    class NewsListAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getNewsItem(position);
        }

        @Override
        public int getCount() {
            return newsItems == null ? 0 : newsItems.size();
        }

        public JkxQueryNewInfoResponse getNewsItem(int position) {
            return newsItems == null ? null : newsItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View listItemView, ViewGroup parent) {
            // A row view passed back by the list is reused, and every field is set again each
            // time.
            if (listItemView == null) {
                listItemView = LayoutInflater.from(mContext).inflate(R.layout.jkx_newlist_item, null);
            }
            // The item is kept as the row's tag. Its creation time is parsed as seconds and
            // multiplied by 1000 for formatDate, so 60 becomes 60000 ms.
            JkxQueryNewInfoResponse item = getNewsItem(position);
            // 携带数据
            listItemView.setTag(item);
            // 标题
            ((TextView) listItemView.findViewById(R.id.item_name)).setText(item.getARTICLE_TITLE());
            ((TextView) listItemView.findViewById(R.id.item_time)).setText(DateFormatUtil.formatDate(Long
                    .parseLong(item.getARTICLE_CTIME()) * 1000));
            ((TextView) listItemView.findViewById(R.id.item_desc)).setText(item.getARTICLE_DESC());
            ImageView imgView = (ImageView) listItemView.findViewById(R.id.icon_img);
            ImageView bgView = (ImageView) listItemView.findViewById(R.id.bg_img);
            // Without an image URL the fixed icon shows and the picture view is hidden. Otherwise
            // the picture loads into bg_img, cached in memory and on disk, with default_hospital
            // shown while loading or for an empty URI.
            if (TextUtils.isEmpty(item.getARTICLE_IMG())) {
                imgView.setVisibility(View.VISIBLE);
                bgView.setVisibility(View.GONE);
            } else {
                imgView.setVisibility(View.GONE);
                bgView.setVisibility(View.VISIBLE);
                com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
                builder.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.default_hospital).showImageOnLoading(R.drawable.default_hospital);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getARTICLE_IMG(), bgView, builder.build());
            }
            return listItemView;
        }

    }

    /**
     * Keeps tab buttons, banner visibility and list data in step with the list pager.
     */
    class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {

        }

        @Override
        public void onPageSelected(int index) {
            currentTab = index;
            // The banner shows only on the first tab.
            if (currentTab == 0) {
                bannerLayout.setVisibility(View.VISIBLE);
            } else {
                bannerLayout.setVisibility(View.GONE);
            }
            int count = tabGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                RadioButton button = (RadioButton) tabGroup.getChildAt(i);
                // performClick on the matching button checks it, which runs onCheckedChanged to
                // move the indicator and the tab strip.
                if (i == index) {
                    button.setTextColor(mContext.getResources().getColor(R.color.rh_background_menu));
                    button.performClick();
                } else {
                    button.setTextColor(mContext.getResources().getColor(R.color.bg_black));
                }
            }
            // A cached tab is replayed through onNewsDataLoaded as a refresh, so its items replace
            // newsItems with no request. Otherwise newsItems takes the tab's slot, which is null
            // here, so the list shows empty until page 0 arrives and onNewsDataLoaded makes a new
            // list.
            if (mEventCallBack != null) {
                // 第一次显示才从网上加载
                if (cachedLists[currentTab] != null) {
                    ArrayList<JkxQueryNewInfoResponse> item = (ArrayList<JkxQueryNewInfoResponse>) cachedLists[currentTab];
                    isRefreshing = true;
                    onNewsDataLoaded(item);
                } else {
                    // 切换缓存
                    if (newsItems != null) {
                        newsItems = (List<JkxQueryNewInfoResponse>) cachedLists[currentTab];
                        newsAdapter.notifyDataSetChanged();
                    }
                    // 请求数据
                    requestNewsPage(index, false);
                }
            }
        }
    }

    /**
     * 新闻菜单按钮及菜单项点击响应
     */
    class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The menu button opens the popup. Any other id must be a menu entry id from 0 to the
            // tab count minus one; otherwise the click is ignored and the popup stays open.
            switch (v.getId()) {
                case R.id.jkx_open_news_menu:
                    showNewsMenu();
                    break;
                default:
                    boolean result = false;
                    int index = 0;
                    int size = tabNames.length;
                    // 用于背景变色
                    for (int i = 0; i < size; i++) {
                        if (v.getId() == i) {
                            result = true;
                            index = i;
                            break;
                        }
                    }
                    if (!result) {
                        return;
                    }
                    int count = tabGroup.getChildCount();
                    // Clicking the chosen tab button runs onCheckedChanged, which switches the
                    // pager; then the popup closes.
                    for (int i = 0; i < count; i++) {
                        RadioButton button = (RadioButton) tabGroup.getChildAt(i);
                        if (index == i) {
                            button.setTextColor(mContext.getResources().getColor(R.color.rh_background_menu));
                            button.performClick();
                        } else {
                            button.setTextColor(mContext.getResources().getColor(R.color.bg_black));
                        }
                    }
                    menuPopup.dismiss();
                    break;
            }
        }
    }

    /**
     * Banner pager adapter over bannerImages, which initBanner fills before setting it.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerImages.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(bannerImages[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(bannerImages[position]);
            return bannerImages[position];
        }
    }

    private void initBanner() {
        // The banner count comes from the cached BannerInfo. With a count of 0 or less nothing is
        // built, and the header stays without pages or dots.
        BannerInfo info = (BannerInfo) PrefsCache.getInstance(mContext).load("key_banner_images");
        int bannerSize = info.getCount();
        if (bannerSize > 0) {
            // 创建小点
            bannerSizes = new int[bannerSize];
            // Builds one 10 by 10 dot per banner with 5 px on each side; the first is shown as
            // selected.
            indicatorDots = new ImageView[bannerSizes.length];
            for (int i = 0; i < indicatorDots.length; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(10, 10);
                imageView.setLayoutParams(layoutParam);
                indicatorDots[i] = imageView;
                if (i == 0) {
                    indicatorDots[i].setBackgroundResource(R.drawable.icon_lbd); // 刷选的圆
                } else {
                    indicatorDots[i].setBackgroundResource(R.drawable.icon_lbd1); // 点
                }
                LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layoutparams1.leftMargin = 5;
                layoutparams1.rightMargin = 5;
                indicatorContainer.addView(imageView, layoutparams1);
            }
            // 创建广告
            bannerImages = new ImageView[bannerSizes.length];
            // If parsing throws, the exception is dropped and the lists keep their previous value,
            // null on first use, so the images below fall back to an empty path.
            try {
                parseBannerData(info.getUrl());
                parseBannerTitles(info.getTitle());
            } catch (Exception e) {
            }
            for (int i = 0; i < bannerImages.length; i++) {
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.jkx_layout_imageview, null);
                ImageView imageView = (ImageView) view2.findViewById(R.id.img_layout);

                bannerImages[i] = imageView;
                // The image id is the banner index that onClick switches on.
                bannerImages[i].setId(i);
                bannerImages[i].setOnClickListener(this);
                String imagePath = "";
                try {
                    // A path is used only if it exists, is not blank and is not "NO". Otherwise,
                    // or if the list is too short, the empty path makes the loader show the
                    // default image.
                    if (bannerImageUrls != null && bannerImageUrls.get(i) != null
                            && bannerImageUrls.get(i).trim().length() >= 1 && !bannerImageUrls.get(i).equals("NO")) {
                        imagePath = bannerImageUrls.get(i);
                    } else {
                        imagePath = "";
                    }
                } catch (Exception e) {
                }
                loadBannerImage(imagePath, imageView, bannerSizes[i]);
            }
            bannerAdapter = new MyAdapter();
            bannerPager.setAdapter(bannerAdapter);
            // This view receives the banner page changes, and index 0 sets the first title and
            // dot.
            bannerPager.setOnPageChangeListener(this);
            bannerPager.setCurrentItem(0);
            updateBannerIndicator(0);
        }
    }

    /**
     * Splits on '#' and keeps trailing empty parts, so "a#b#" gives three titles: a, b and an
     * empty one. Title i goes with banner i.
     */
    public void parseBannerTitles(String title) {
        bannerTitles = new ArrayList<String>();
        String newtitle[] = title.split("#", -1);
        for (int i = 0; i < newtitle.length; i++) {
            // 添加保存
            bannerTitles.add(newtitle[i]);
        }
    }

    // 将bannerInfo里的图片保存
    public void parseBannerData(String datestr) {
        // The last two characters are dropped before splitting on '#'. Entries alternate: even
        // ones give an image path (the part after '@' if there is one), odd ones give the link
        // after '@'. E.g. "p@img1#q@link1" plus two trailing characters yields images [img1] and
        // links [link1]. An entry with nothing after '@' gives an empty path or link, and an odd
        // entry without '@' an empty link. A string under two characters throws.
        String datestr2 = datestr.substring(0, datestr.length() - 2);
        bannerImageUrls = new ArrayList<String>();
        bannerLinks = new ArrayList<String>();
        // Without a limit, trailing empty parts are dropped: "a#b##" splits to a and b.
        String data[] = datestr2.split("#");
        for (int i = 0; i < data.length; i++) {
            String newType[] = data[i].split("@", -1);
            // 是偶数则将保存到图片路径里
            if (i % 2 == 0) {
                if (newType.length > 1) {
                    bannerImageUrls.add(newType[1]);
                } else {
                    bannerImageUrls.add(newType[0]);
                }
            }
            // 是奇数则将保存到bannerLinks跳转链接里
            else
                bannerLinks.add(newType.length > 1 ? newType[1] : "");
        }
    }

    /**
     * The given default image shows while loading and when the path is empty; results are cached
     * in memory and on disk.
     */
    private void loadBannerImage(String filepath, ImageView imageview, int defaultImgId) {
        com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().showImageOnLoading(defaultImgId).showImageForEmptyUri(defaultImgId)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(filepath, imageview, imageOptions);
    }

    /**
     * Shows the title for index and marks its dot as selected, leaving all others plain. The index
     * must be below both the title count and the dot count.
     */
    private void updateBannerIndicator(int index) {
        bannerTitleView.setText(bannerTitles.get(index));
        for (int i = 0; i < indicatorDots.length; i++) {
            if (i == index) {
                indicatorDots[i].setBackgroundResource(R.drawable.icon_lbd);
            } else {
                indicatorDots[i].setBackgroundResource(R.drawable.icon_lbd1);
            }
        }
    }
}
