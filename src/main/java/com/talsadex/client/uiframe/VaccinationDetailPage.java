/*
 * Builds the vaccination home screen: a child header, a vaccination list and a news list capped at
 * five rows, all in one inflated layout. Nothing is fetched here: requestVaccinations and
 * requestNews hand paging requests to the event callback. showChildInfo, setVaccinationList and
 * setNewsList fill the header and the lists that the two inner adapters read. Taps on the header,
 * the rows and the title bar become numbered onEvent2 calls, and vaccination-row taps go through
 * VaccinationItemClickListener. initJkxData must run before any of these setters, because they use
 * the views and adapters it creates.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.request.obj.PagedQueryAlt;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponse;
import com.talsadex.client.rsp.obj.JkxVaccinationPageResponse;
import com.talsadex.client.rsp.obj.JkxVaccinationResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 疫苗接种页面，显示宝宝信息、疫苗列表和资讯
 */
public class VaccinationDetailPage extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListViewForScrollView vaccinationListView;
	/**
	 * Package-private so that VaccinationItemClickListener can look up tapped rows through it.
	 */
	VaccinationDetailAdapter vaccinationAdapter;
	/**
	 * Created on the first setVaccinationList call; until then the adapter reports zero rows and
	 * getItem returns null.
	 */
	private List<JkxVaccinationResponse> vaccinationList;
	private String memberId;
	/**
	 * One request object is reused by every requestVaccinations call, so fields set on it earlier
	 * stay on it.
	 */
	private PageRequest2 request = new PageRequest2();
	/**
	 * Selects the branch in setVaccinationList and setNewsList: true replaces the held list, and
	 * false appends to it.
	 */
	private boolean isRefreshing = true;

	private TextView nameView;
	private TextView sexView;
	private TextView ageView;
	private TextView hitView;
	private TextView changeView;
	private RelativeLayout bindBabyLayout;
	private RelativeLayout vaccinationLayout;
	private RelativeLayout moreNewsLayout;
	private ListViewForScrollView newsListView;
	/**
	 * Holds every news item received, while NewsAdapter shows at most the first five.
	 */
	private List<JkxQueryNewInfoResponse> newsList;
	private NewsAdapter newsAdapter;

	private TextView warningView;

	public VaccinationDetailPage(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_vaccination_view, null);
	}

	public void bindTitleHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	public void initViews() {
		nameView = (TextView) mJkxView.findViewById(R.id.tv_name);
		sexView = (TextView) mJkxView.findViewById(R.id.tv_sex);
		ageView = (TextView) mJkxView.findViewById(R.id.tv_age);
		hitView = (TextView) mJkxView.findViewById(R.id.tv_hit);
		hitView.setOnClickListener(this);

		changeView = (TextView) mJkxView.findViewById(R.id.tv_change);
		changeView.setOnClickListener(this);

		bindBabyLayout = (RelativeLayout) mJkxView.findViewById(R.id.bindBaby);
		bindBabyLayout.setOnClickListener(this);

		vaccinationLayout = (RelativeLayout) mJkxView.findViewById(R.id.vaccation);
		vaccinationLayout.setOnClickListener(this);
		
		moreNewsLayout = (RelativeLayout) mJkxView.findViewById(R.id.more_news);
		moreNewsLayout.setOnClickListener(this);

		warningView = (TextView) mJkxView.findViewById(R.id.babyWarning);

		vaccinationListView = (ListViewForScrollView) mJkxView
				.findViewById(R.id.rh_vaccination_list);
		// The inner-class adapters read vaccinationList and newsList straight from this page, so
		// the setters only change those lists and then call notifyDataSetChanged.
		vaccinationAdapter = this.new VaccinationDetailAdapter();
		vaccinationListView.setAdapter(vaccinationAdapter);
		vaccinationListView.setOnItemClickListener(new VaccinationItemClickListener(this));

		newsListView = (ListViewForScrollView) mJkxView.findViewById(R.id.news_list);
		newsListView.setOnItemClickListener(this);
		newsAdapter = this.new NewsAdapter();
		newsListView.setAdapter(newsAdapter);
		newsListView.setOnItemClickListener(this);

	}

	/**
	 * An empty or null CHILD_ID shows the prompt and hides the child block; otherwise the block is
	 * filled. CHILD_GENDER "1" picks R.string.man, and any other value, null included, picks
	 * R.string.woman.
	 */
	public void showChildInfo(JkxVaccinationPageResponse response) {

		if (TextUtils.isEmpty(response.getCHILD_ID())) {
			bindBabyLayout.setVisibility(View.GONE);
			hitView.setVisibility(View.VISIBLE);
		} else {
			bindBabyLayout.setVisibility(View.VISIBLE);
			hitView.setVisibility(View.GONE);
			nameView.setText(response.getCHILD_NAME());
			if ("1".equals(response.getCHILD_GENDER())) {
				sexView.setText(mContext.getResources().getString(R.string.man));
			} else {
				sexView.setText(mContext.getResources().getString(R.string.woman));
			}
			// CHILD_AGE is concatenated before R.string.sui, so a null age shows as the text null.
			ageView.setText(response.getCHILD_AGE()
					+ mContext.getResources().getString(R.string.sui));
		}

	}

	public void unusedCallback(String key, String value2, String value3,
			String value4, String value5) {

	}

	/**
	 * Query type "0" marks this page's request, while the list page sends "1" with the same
	 * request class; the request goes out as event 3.
	 */
	public void requestVaccinations() {
		request.setQueryType("0");
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		// A null memberId leaves whatever id the shared request already holds.
		if (memberId != null) {
			request.setMemberId(memberId);
		}

		this.mEventCallBack.onEvent2(3, request);
	}
	
	public void requestNews(){
		// A fresh request is built on each call, with slot1 and slot4 fixed as written, and it is
		// sent as event 6.
		PagedQueryAlt context = new PagedQueryAlt();
		context.setPAGE_NO(PAGE_No);
		context.setPAGE_SIZE(PAGE_SIZE);
		context.setSlot1("202");
		context.setSlot4("");
		mEventCallBack.onEvent2(6, context);
	}

	private void initTitleBar() {
		Button button = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);

		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(mContext.getResources().getString(R.string.vaccination));
	}

	public void setVaccinationList(ArrayList<JkxVaccinationResponse> list) {
		if (vaccinationList == null) {
			vaccinationList = new ArrayList<JkxVaccinationResponse>();
		}

		// The replace branch copies every received item. The append branch works out how many to
		// add from PAGE_No, PAGE_SIZE and the rows already shown.
		if (isRefreshing) {
			vaccinationList.clear();
			if (list == null) {
				vaccinationAdapter.notifyDataSetChanged();
				return;
			} else {
				vaccinationList.addAll(list);
				// The warning changes only when the new list has a first item; an empty or null
				// list leaves the previous advice text in place.
				if (!vaccinationList.isEmpty()) {
					warningView.setText(mContext.getResources().getString(
							R.string.advice_next_vaccination)+":"
							+ vaccinationList.get(0).getTIME());
				}
			}

		} else {
			// Appending with a null list keeps the current rows and skips the redraw.
			if (list == null) {
				return;
			}
			// 本次需要追加到列表的条数
			int displayNum = Integer.parseInt(PAGE_No)
					* Integer.parseInt(PAGE_SIZE) + list.size()
					- vaccinationAdapter.getCount();
			// Same count as on the list page: the page's last rows are appended in page order.
			// Example: 20 received and displayNum 5 adds indices 15, 16, 17, 18, 19 in that order.
			if (displayNum > 0) {
				int i = 0;
				// Example with PAGE_SIZE "20": PAGE_No "1", 20 received and 25 shown give 20+20-25
				// = 15, so j runs from 5 to 19. Integer.parseInt throws NumberFormatException if
				// either paging field is not a plain integer.
				for (int j = Math.max(0, list.size() - displayNum); j < list.size(); j++) {

					vaccinationList.add(list.get(j));
					i++;
					if (i == displayNum) {
						break;
					}
				}
			}
		}

		vaccinationAdapter.notifyDataSetChanged();
	}

	public void setNewsList(ArrayList<JkxQueryNewInfoResponse> list) {
		if (newsList == null) {
			newsList = new ArrayList<JkxQueryNewInfoResponse>();
		}
		if (isRefreshing) {
			newsList.clear();
			if (list == null) {
				newsAdapter.notifyDataSetChanged();
				return;
			} else {
				newsList.addAll(list);
			}

		} else {
			if (list == null) {
				return;
			}
			// newsAdapter.getCount is capped at five, so this subtracts at most 5 even when
			// newsList holds more; for example, 12 held items still count as 5.
			int displayNum = Integer.parseInt(PAGE_No)
					* Integer.parseInt(PAGE_SIZE) + list.size()
					- newsAdapter.getCount();
			// Example: PAGE_No "1", 20 received, 5 counted: 1*20+20-5 = 35, which is more than the
			// page, so all 20 are appended in page order.
			if (displayNum > 0) {
				int size = list.size();
				int i = 0;
				for (int j = Math.max(0, size - displayNum); j < size; j++) {

					newsList.add(list.get(j));
					i++;
					if (i == displayNum) {
						break;
					}
				}
			}
		}
		newsAdapter.notifyDataSetChanged();
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Each control maps to a fixed event code: back is 1, tv_change 9, the child prompt and
		// child block 2, the vaccination block 4 and more news 5.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.tv_change:
			mEventCallBack.onEvent2(9, null);
			break;
		// 没有宝宝时点提示绑定，有宝宝时点宝宝信息编辑（145）
		case R.id.tv_hit:
		case R.id.bindBaby:
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.vaccation:
			// memberId may be null here, and the bundle then carries a null value under that key.
			Bundle b = new Bundle();
			b.putString("memberId", memberId);
			mEventCallBack.onEvent2(4, b);
			break;
		case R.id.more_news:
			mEventCallBack.onEvent2(5, null);
			break;

		default:
			break;
		}

	}

	@Override
	protected void initJkxData() {
		// The title bar is set up first, then the views and adapters; showChildInfo and both list
		// setters dereference what initViews creates.
		initTitleBar();
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position goes to the news list without an offset. The bundle pairs the fixed news
		// title with the article URL and is sent as event 7.
		JkxQueryNewInfoResponse response = newsAdapter.getNewsAt(position);
		Bundle b = new Bundle();
		b.putString("title",mContext.getResources().getString(R.string.news_information));
		b.putString("url", response.getARTICLE_URL());
		mEventCallBack.onEvent2(7, b);
	}

	/**
	 * Renders vaccinationList rows and groups them under an age heading that appears only on the
	 * first row of each AGE value.
	 */
	class VaccinationDetailAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return vaccinationList == null ? 0 : vaccinationList.size();
		}

		@Override
		public Object getItem(int position) {
			return vaccinationList == null ? null : vaccinationList
					.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Row views are inflated and cached in a ViewHolder only for new rows. Recycled rows
			// reuse the tag, so each visibility must be set again on every bind.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_vaccination_item, null);
				holder = this.new ViewHolder();
				holder.birthtimeLayout = (RelativeLayout) convertView
						.findViewById(R.id.ifDisplay_birthtime);
				holder.ageView = (TextView) convertView.findViewById(R.id.age);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.vaccination_time);
				holder.marginView = convertView
						.findViewById(R.id.ifDisplay_margin);
				holder.descView = (TextView) convertView
						.findViewById(R.id.vaccination_desc);
				holder.mustView = (TextView) convertView
						.findViewById(R.id.ifmust);
				holder.detailDescView = (TextView) convertView
						.findViewById(R.id.vaccination_detail_desc);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// 同一年龄段的第一项显示年龄标题
			if (position == indexOfAge(getAgeAt(position))) {
				// Example with AGE values A, A, B: rows 0 and 2 get the heading, while row 1 finds
				// index 0 and shows the margin instead. A blank AGE gives -1 and never gets a
				// heading.
				holder.birthtimeLayout.setVisibility(View.VISIBLE);
				holder.ageView.setText(vaccinationList.get(position).getAGE());
				holder.marginView.setVisibility(View.GONE);
				holder.timeView.setText("");
			} else {
				holder.birthtimeLayout.setVisibility(View.GONE);
				holder.marginView.setVisibility(View.VISIBLE);
			}

			JkxVaccinationResponse response = (JkxVaccinationResponse) getItem(position);
			holder.descView.setText(response.getNAME());
			holder.detailDescView.setText(response.getDISEASE());

			// IS_INOCULATION "1" shows mustView; any other value, null included, hides it.
			if ("1".equals(response.getIS_INOCULATION())) {
				holder.mustView.setVisibility(View.VISIBLE);
			} else {
				holder.mustView.setVisibility(View.GONE);
			}

			return convertView;
		}

		/**
		 * trim is used only to test for a blank value, so a non-blank age comes back untrimmed. A
		 * null AGE throws NullPointerException at trim.
		 */
		public String getAgeAt(int position) {
			String age = vaccinationList.get(position).getAGE();
			if (age.trim().equals("")) {
				return "";
			}
			return age;
		}

		/**
		 * A linear scan from the top, so binding each row costs one pass over the list. It returns
		 * -1 for the empty string or when nothing matches.
		 */
		public int indexOfAge(String age) {
			if (age.equals("")) {
				return -1;
			}
			for (int i = 0; i < getCount(); i++) {
				String tempAge = vaccinationList.get(i).getAGE();
				if (!tempAge.equals("") && tempAge.equals(age)) {
					return i;
				}
			}
			return -1;
		}

		class ViewHolder {
			RelativeLayout birthtimeLayout;
			TextView ageView;
			TextView timeView;
			View marginView;
			TextView descView;
			TextView mustView;
			TextView detailDescView;
		}

	}

	/**
	 * Reads newsList directly and shows only its first five items; getItem and getNewsAt do no
	 * bounds check.
	 */
	class NewsAdapter extends BaseAdapter {

		@Override
		public Object getItem(int position) {
			return getNewsAt(position);
		}

		// 最多显示5条资讯
		@Override
		public int getCount() {
			// Example: 8 held items give 5, 3 give 3, and no list gives 0.
			int count=0;
			if(newsList==null){
				count=0;
			}else if(newsList.size()<=5){
				count = newsList.size();
			}else{
				count = 5;
			}
			return count;
		}
		
		public JkxQueryNewInfoResponse getNewsAt(int position){
			return newsList == null ? null : newsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_newslist_item, null);
			} else {
				view = convertView;
			}
			JkxQueryNewInfoResponse response = getNewsAt(position);
			// The row's tag holds the news item itself rather than a holder, and the row's views
			// are looked up on every bind.
			view.setTag(response);
			TextView itemTitle = (TextView) view.findViewById(R.id.item_name);
			itemTitle.setText(response.getARTICLE_TITLE());
			TextView itemtime = (TextView) view.findViewById(R.id.item_time);
			
			// ARTICLE_CTIME is parsed as a decimal long and multiplied by 1000 before formatting,
			// so "1700" becomes 1700000. A null or non-numeric value makes Long.parseLong throw
			// NumberFormatException.
			itemtime.setText(DateFormatUtil.formatDate(Long.parseLong(response.getARTICLE_CTIME())*1000L));
			TextView itemDesc = (TextView) view.findViewById(R.id.item_desc);
			itemDesc.setText(response.getARTICLE_DESC());

			return view;
		}

	}

	/**
	 * Read by requestVaccinations and by the bundle built for clicks on the vaccination block.
	 */
	public void setMemberId(String id) {
		memberId = id;
	}

}
