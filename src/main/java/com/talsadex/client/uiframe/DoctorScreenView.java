/*
 * Lets the user pick a hospital and a section, where sections form two levels, and reports the
 * choice to the event callback. One list, items, holds either hospitals (paged) or sections, and
 * the radio group switches between them; sectionItems keeps the top-level sections so the list can
 * return to them. Picking a parent section slides the list out, and SlideOutListener then posts
 * the parent index to handler, whose SectionMessageCallback swaps in the children. The choice is
 * kept as three index strings in positions (hospital, parent section, child section, "-1" when
 * unset), which parsePositions restores and the confirm button joins with "/". parsePositions must
 * run before any selection or results, since those read positions.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordPage;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.talsadex.client.rsp.obj.JkxSelectSectionResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorScreenView extends BaseView implements View.OnClickListener,
	RadioGroup.OnCheckedChangeListener, DragListView.OnRefreshLoadingMoreListener
{
	/**
	 * Rows on screen: JkxSelectHospitalResponse objects in hospital mode, JkxSelectSectionResponse
	 * objects otherwise; null until the first results, so callers check before clearing.
	 */
	List<Object> items;
	/**
	 * Set only by onRefresh and onLoadMore; requestHospitals leaves it as is, so its results are
	 * replaced or appended as the last of those two calls decided.
	 */
	private boolean isRefresh = true;
	private String hospitalName;
	private String sectionName;
	private String[] positions;
	TextView sectionTitle;
	private DragListView listView;
	RadioButton hospitalRadio; 
	/**
	 * Decides which type getView and selectItem cast rows to, and whether pull-to-refresh is
	 * offered.
	 */
	private boolean isHospitalMode = true;
	/**
	 * Row taps are ignored while false; SlideOutListener clears it during the slide-out and
	 * SectionMessageCallback sets it again.
	 */
	boolean selectable = true;
	ScreenAdapter adapter;
	/**
	 * Index of the checked row in items, -1 for none; ScreenItemClickListener updates it before
	 * selectItem reads it.
	 */
	int selectedIndex = -1;
	/**
	 * Set when a parent section is picked and cleared by any click or a switch to hospitals; if
	 * still set when sections arrive, showSections re-expands that parent.
	 */
	private Boolean expandPending = false;
	/**
	 * Written by setSelectable; while false, the radio group does not change mode.
	 */
	private boolean enabled = true;
	List<Object> sectionItems = new ArrayList<Object>();
	/**
	 * Each message carries a parent section index in what and is handled by
	 * SectionMessageCallback.
	 */
	Handler handler = new Handler(new SectionMessageCallback(this));

	public interface OnItemSelectListener
	{
		void onItemSelected(int position);
	}
	
	public DoctorScreenView(Context context, EventCallback callBack)
	{
		super(context, callBack);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout()
	{
		this.mJkxView = LayoutInflater.from(this.mContext).inflate(R.layout.jkx_doctor_screen_view, null);
	}
	
	@Override
	protected void initJkxData()
	{
		initTitleBar();
		initViews();
	}
	
	@Override
	public void onClick(View v)
	{
		// Any click cancels a pending re-expand of a parent section.
		expandPending = false;
		switch (v.getId())
		{
		case R.id.jkx_title_left_btn:
			this.mEventCallBack.onEvent2(3, null);
			break;

		case R.id.jkx_title_right_btn:
			Map<String, String> selectedSet = new HashMap<String, String>();
			selectedSet.put("HosPital", hospitalName);
			selectedSet.put("Section", sectionName);
			selectedSet.put("Position", 
					positions[0] +"/"+ positions[1] +"/"+ positions[2]);
			this.mEventCallBack.onEvent2(4, selectedSet);
			break;
			
		case R.id.doctorScreen_list_title:
			// Going back from a child list restores the top-level sections kept in sectionItems
			// and clears the check, since child indexes no longer apply.
			items.clear();
			selectedIndex = -1;
			items.addAll(sectionItems);
			adapter.notifyDataSetChanged();
			sectionTitle.setVisibility(View.GONE);
			Animation slideIn = AnimationUtils.loadAnimation(mContext, R.anim.listview_left_in);
			listView.startAnimation(slideIn);
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.doctorScreen_hospital:
			// When disabled, the mode stays, but the two lines after the switch still run.
			if (enabled)
			{
				isHospitalMode = true;
				if (items != null)
				{
					items.clear();
				}
				sectionTitle.setVisibility(View.GONE);
				requestHospitals();
				expandPending = false;
			}
			break;
			
		case R.id.doctorScreen_section:
			if (enabled)
			{
				isHospitalMode = false;
				if (items != null)
				{
					items.clear();
				}
				requestSections();
			}
			break;

		default:
			break;
		}
		// Pull-to-refresh is only offered for hospitals.
		listView.setEnableRefresh(isHospitalMode);
		adapter.notifyDataSetChanged();
	}

	void selectItem(int position)
	{
		// Runs after ScreenItemClickListener has set selectedIndex, so -1 here means the tapped
		// row was just unchecked.
		if (isHospitalMode)
		{
			if (selectedIndex != -1)
			{
				hospitalName = ((JkxSelectHospitalResponse)items.get(position)).getmHospitalName();
				positions[0] = position +"";
			}
			else
			{
				hospitalName = "";
				positions[0] = "-1";
			}
		}
		else if (((JkxSelectSectionResponse)items.get(position)).getmList() != null)
		{
			// A section with a child list is a parent: its index is kept, the title is labelled
			// with its name (a local variable, so the sectionName field is untouched) and the list
			// slides out to its children.
			selectedIndex = -1;
			positions[1] = position +"";
			String sectionName = ((JkxSelectSectionResponse)items.get(position)).getmSectionName();
			sectionTitle.setText(sectionName);
			animateSelect(position);
			expandPending = true;
		}
		else
		{
			// A row chosen from the top-level list has no parent section.
			if (sectionTitle.getVisibility() != View.VISIBLE)
			{
				positions[1] = "-1";
			}
			if(selectedIndex != -1)
			{
				sectionName =  ((JkxSelectSectionResponse)items.get(position)).getmSectionName();
				positions[2] = position +"";
			}
			else
			{
				sectionName = "";
				positions[2] = "-1";
			}
		}
	}
	
	public void animateSelect(int position)
	{
		Animation slideOut = AnimationUtils.loadAnimation(mContext, R.anim.listview_left_out);
		listView.startAnimation(slideOut);
		slideOut.setAnimationListener(new SlideOutListener(this , position));
	}

	/**
	 * Example: "3/0/7" yields three parts; null or empty gives three "-1" entries. The string is
	 * expected to have three parts, since later code reads indexes 0 to 2.
	 */
	public void parsePositions(String pos)
	{
		if (pos != null && pos.length() > 0)
		{
			positions = pos.split("/");
		}
		else
		{
			positions = new String[3];
			positions[0] = "-1";
			positions[1] = "-1";
			positions[2] = "-1";
		}
	}
	
	public void requestHospitals()
	{
		// Same first-page request as onRefresh, except slot12 is "" and the refresh-or-load-more
		// flag is false.
		PAGE_No = "0";
		RecordPage page = new RecordPage();
		page.setSlot2(PAGE_No);
		page.setSlot3(PAGE_SIZE);
		page.setSlot12("");
		page.setSlot1("");
		page.setmRefreshOrLoadMore(false);
		mEventCallBack.onEvent2(1, page);
	}
	
	public void requestSections()
	{
		// Sections come as one unpaged list, asked for with event code 2.
		mEventCallBack.onEvent2(2, null);
	}
	
	public void initViews()
	{
		RadioGroup doctorScreenGroup = (RadioGroup) mJkxView.findViewById(R.id.doctorScreen_group);
		doctorScreenGroup.setOnCheckedChangeListener(this);
		hospitalRadio = (RadioButton) mJkxView.findViewById(R.id.doctorScreen_hospital);
		sectionTitle = (TextView) mJkxView.findViewById(R.id.doctorScreen_list_title);
		sectionTitle.setOnClickListener(this);
		adapter = new ScreenAdapter();
		adapter.setListener(new ItemSelectForwarder(this));
		listView = (DragListView) mJkxView.findViewById(R.id.drag_list);
		listView.setLimitPage(PAGE_SIZE);
	    listView.setOnRefreshListener(this);
	    listView.setAdapter(adapter);
	}
	
	public void initTitleBar()
	{
		Button button = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn); 
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);
		
		button = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn); 
		button.setVisibility(View.VISIBLE);
		button.setText(R.string.doctor_screen_sure);
		button.setOnClickListener(this);
		
		TextView tv = (TextView) mJkxView.findViewById(R.id.jkx_title_center); 
		tv.setText(R.string.doctor_screen);
	}
	
	public void bindTitleHandler(Handler titleHandler)
	{
		ViewHandlerUtil.bindHandler(this.mJkxView.findViewById(R.id.jkx_title_center), titleHandler);
	}
	
	public void finishLoading()
	{
		if (isRefresh)
		{
			listView.onRefreshComplete(true);
		}
		else
		{
			listView.onLoadMoreComplete(true);
		}
	}
	
	public void showHospitals(List<JkxSelectHospitalResponse> hospitals)
	{
		if (hospitals != null) 
		{
			if (items == null)
			{
				items = new ArrayList<Object>();
			}
			if (isRefresh)
			{
				items.clear();
				items.addAll(hospitals);
			}
			else // load more: append only the items not shown yet, the last ones of the page
			{
				int pageNo = Integer.parseInt(PAGE_No);
				int limit = Integer.parseInt(PAGE_SIZE);
				int netHave = hospitals.size();
				int uiHave = adapter.getCount();
				// Example: page 1, limit 20, 20 rows in the page and 25 rows shown gives 20 + 20 -
				// 25 = 15. The last 15 rows are added, in page order.
				int differ = pageNo*limit + netHave - uiHave;
				// Starting at netHave - differ, clamped to 0, takes at most differ rows from the
				// end of the page; if differ exceeds the page, e.g. 30 with 20 rows, all 20 are
				// appended. A differ of 0 or less means the page is already shown and nothing is
				// added.
				if (differ > 0)
				{
					int addCount = 0;
					for (int k=Math.max(0, netHave-differ); k<netHave; k++)
					{
						if (addCount == differ)
						{
							break;
						}
						items.add(hospitals.get(k));
						addCount++;
					}
				}
			}
			// Restores a remembered hospital choice once its index lies within items.
			if (Integer.parseInt(positions[0]) >= 0 && Integer.parseInt(positions[0]) < items.size())
			{
				selectedIndex = Integer.parseInt(positions[0]);
				hospitalName = ((JkxSelectHospitalResponse)items.get(selectedIndex)).getmHospitalName();
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	public void showSections(List<JkxSelectSectionResponse> sections)
	{
		// Marks the remembered parent row in the top-level list; stays -1 when no parent was
		// stored.
		selectedIndex = Integer.parseInt(positions[1]);
		if (sections != null)
		{
			if (items == null) items = new ArrayList<Object>();
			items.clear();
			// The copy in sectionItems is what the title click and SectionMessageCallback go back
			// to.
			sectionItems.clear();
			items.addAll(sections);
			sectionItems.addAll(items);
			sectionTitle.setVisibility(View.GONE);
			if (Integer.parseInt(positions[1]) >= 0)
			{
				// With both a parent and a child remembered, the list opens directly on the
				// parent's children with the child checked and its name stored in the sectionName
				// field.
				if (Integer.parseInt(positions[2]) >= 0)
				{
					List children = ((JkxSelectSectionResponse)
						items.get(Integer.parseInt(positions[1]))).getmList();
					String sectionName = ((JkxSelectSectionResponse)items.get(Integer.parseInt(positions[1]))).getmSectionName();
					sectionTitle.setText(sectionName);
					sectionTitle.setVisibility(View.VISIBLE);
					selectedIndex = Integer.parseInt(positions[2]);
					this.sectionName = ((JkxSelectSectionResponse)children.get(selectedIndex)).getmSectionName();
					items.clear();
					items.addAll(children);
				}
				else
				{
					selectedIndex = -1;
				}
			}
			// True when a parent was picked and sections were fetched again without another click,
			// for example by load more in section mode; the handler then shows that parent's
			// children again.
			if (expandPending)
			{
				handler.sendEmptyMessage(Integer.parseInt(positions[1]));
				hospitalRadio.setClickable(true);
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	class ScreenAdapter extends BaseAdapter
	{
		// outer view, used by ScreenItemClickListener
		final DoctorScreenView screen = DoctorScreenView.this;
		OnItemSelectListener listener;
		
		public void setListener(OnItemSelectListener listener)
		{
			this.listener = listener;
		}
		
		@Override
		public int getCount()
		{
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position)
		{
			return items == null ? null : items.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ScreenHolder holder = null;
			if (convertView == null)
			{
				holder = new ScreenHolder();
				convertView = LayoutInflater.from(mContext).inflate
					(R.layout.jkx_doctor_screen_item, null);
				holder.titleText = (TextView) convertView.findViewById
					(R.id.jkx_doctor_screen_title);
				holder.radio = (RadioButton) convertView.findViewById
					(R.id.jkx_doctor_screen_radio);
				holder.container = (LinearLayout) convertView.findViewById
					(R.id.jkx_doctor_screen_linearlayout);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ScreenHolder)convertView.getTag();
			}
			if (isHospitalMode)
			{
				holder.titleText.setText(((JkxSelectHospitalResponse)items.get(position)).getmHospitalName());
			}
			else
			{
				holder.titleText.setText(((JkxSelectSectionResponse)items.get(position)).getmSectionName());
			}
			// Rows are recycled, so the radio is set on every bind; checkedRadio keeps the checked
			// radio so a later tap on another row can uncheck it.
			if (position == selectedIndex)
			{
				holder.radio.setChecked(true);
				checkedRadio = holder.radio;
			}
			else
			{
				holder.radio.setChecked(false);
			}
			// A new listener on each bind ties the click to this row's current position and
			// holder.
			holder.container.setOnClickListener(new ScreenItemClickListener(this, position, holder));
			return convertView;
		}
		
		RadioButton checkedRadio;
		
		class ScreenHolder
		{
			TextView titleText;
			RadioButton radio;
			LinearLayout container;
		}
	}

	@Override
	public void onRefresh()
	{
		isRefresh = true;
		RecordPage page = new RecordPage();
		PAGE_No = "0";
		page.setSlot2(PAGE_No);
		page.setSlot3(PAGE_SIZE);
		page.setSlot1("");
		page.setSlot12("1");
		page.setmRefreshOrLoadMore(true);
		this.mEventCallBack.onEvent2(1, page);
	}
	
	@Override
	public void onLoadMore()
	{
		if (isHospitalMode)
		{
			isRefresh = false;
			RecordPage page = new RecordPage();
			if (adapter == null)
			{
				page.setSlot2("0");
			}
			else
			{
				// The next page is shown rows divided by page size: 25 rows with size 20 gives
				// page 1, so a partly shown page is fetched again and showHospitals drops the rows
				// already shown.
				int count = adapter.getCount();
				int limit = Integer.parseInt(PAGE_SIZE);
				PAGE_No = String.valueOf(count / limit);//next page. 
				page.setSlot2(PAGE_No);
			}
			page.setSlot3(PAGE_SIZE);
			page.setSlot1("");
			page.setSlot12("1");
			page.setmRefreshOrLoadMore(true);
			this.mEventCallBack.onEvent2(1, page);
		}
		else
		{
			// Section mode has no paging, so load more fetches the whole section list again.
			requestSections();
		}
	}
	
	public void setSelectable(boolean selectable)
	{
		// Writes enabled, which gates mode switching, not the selectable flag that gates row taps.
		this.enabled  = selectable;
	}
}
