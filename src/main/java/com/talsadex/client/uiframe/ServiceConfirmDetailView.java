/*
 * Shows one pending service confirmation. The host supplies the confirmation code and doctor name
 * through setFriendInfo, and the service items through setDetails after requestDetails asks for
 * them as event 2. The agree and refuse buttons fill the shared RequestFilter with the code, a
 * status, the refusal reason and the current coordinates, then send it as event 3; back is event
 * 1. The inner adapter lists the items grouped by package name.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.request.obj.RequestFilter;
import com.talsadex.client.rsp.obj.JkxGetConfirmServiceDetailResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ServiceConfirmDetailView extends BaseView implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView descriptionText;
	private EditText refuseInput;
	private String confirmCode;
	private ListViewForScrollView itemList;
	private ServiceDetailAdapter adapter;
	private List<JkxGetConfirmServiceDetailResponse> details;
	private String doctorName;
	/**
	 * Reused for every detail request; requestDetails overwrites its query type and paging before
	 * each send.
	 */
	private PageRequest2 pageRequest = new PageRequest2();
	
	/**
	 * Reused by both buttons. Each click sets the code, status and coordinates before sending it.
	 */
	private RequestFilter confirmRequest =new RequestFilter();
	
	public ServiceConfirmDetailView(Context context, EventCallback newCB) {
		super(context, newCB);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_confirm_service_view, null);
	}

	public void setTitleHandler(Handler titleHandler) {
		ViewHandlerUtil.attachTitleHandler(mJkxView.findViewById(R.id.jkx_title_center),
				titleHandler);
	}

	public void initViews() {
		itemList = (ListViewForScrollView) mJkxView
				.findViewById(R.id.service_item_list);
		itemList.setOnItemClickListener(this);
		adapter = new ServiceDetailAdapter();
		itemList.setAdapter(adapter);
		descriptionText = (TextView) mJkxView
				.findViewById(R.id.service_description);

		refuseInput = (EditText) mJkxView.findViewById(R.id.refuse_text);
		Button agree = (Button) mJkxView.findViewById(R.id.agree);
		Button refuse = (Button) mJkxView.findViewById(R.id.refuse);

		agree.setOnClickListener(this);
		refuse.setOnClickListener(this);
	}

	/**
	 * Sends query type "1" with the base view's page number and page size to the host as event 2.
	 */
	public void requestDetails() {
		pageRequest.setQueryType("1");
		pageRequest.setPAGE_NO(PAGE_No);
		pageRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, pageRequest);
	}

	private void initTitleBar() {
		Button backBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("服务确认");
	}

	/**
	 * The first argument is stored as the confirmation code that every confirm request sends as
	 * apex. The second argument appears only in the description text. initViews must run first,
	 * because it assigns descriptionText.
	 */
	public void setFriendInfo(String icon, String name) {
		confirmCode = icon;
		doctorName = name;
		descriptionText
				.setText("请确认"
						+ doctorName
						+ "近期接受到的服务，情况如实，请点击\"确认\",若与实际情况不符，请说明您的理由，点击\"拒绝\"按钮，拒绝本次服务确认。");
	}

	/**
	 * Replaces the current items rather than appending. An empty list leaves the adapter with zero
	 * rows.
	 */
	public void setDetails(ArrayList<JkxGetConfirmServiceDetailResponse> list) {
		if (details == null)
			details = new ArrayList<JkxGetConfirmServiceDetailResponse>();
		details.clear();
		details.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.refuse:
			// The reason is trimmed first, so input of only spaces counts as empty and produces
			// only a toast.
			String reason = refuseInput.getText().toString().trim();
			if ("".equals(reason)) {
				Toast.makeText(mContext, "请填写拒绝理由", Toast.LENGTH_SHORT).show();
			} else {
				confirmRequest.setApex(confirmCode);
				// Refuse sends status "3" and agree sends "2". Dome gets the base view's longitude
				// and eave its latitude, both turned into strings.
				confirmRequest.setBase("3");
				confirmRequest.setCrest(reason);
				confirmRequest.setDome(getLongtitude()+"");
				confirmRequest.setEave(getLattitude()+"");
				mEventCallBack.onEvent2(3, confirmRequest);
			}
			break;
		case R.id.agree:
			confirmRequest.setApex(confirmCode);
			confirmRequest.setBase("2");
			confirmRequest.setDome(getLongtitude()+"");
			confirmRequest.setEave(getLattitude()+"");
			mEventCallBack.onEvent2(3, confirmRequest);
			break;
		}
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	class ServiceDetailAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return details == null ? 0 : details.size();
		}

		@Override
		public Object getItem(int position) {

			return details == null ? null : details.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ServiceDetailViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_confirm_service_item, null);
				holder = new ServiceDetailViewHolder();
				holder.groupName = (TextView) convertView
						.findViewById(R.id.bag_name);
				holder.itemName = (TextView) convertView
						.findViewById(R.id.item_name);
				holder.groupLayout = (LinearLayout) convertView
						.findViewById(R.id.if_didsplay);
				convertView.setTag(holder);
			} else {
				holder = (ServiceDetailViewHolder) convertView.getTag();
			}
			// A row shows its group header only if it is the first row with that package name. For
			// example, names A, A, B put headers on rows 0 and 2 and hide the header on row 1.
			// Blank names give -1, so their rows never show a header.
			int groupName = findGroupIndex(getGroupName(position));
			if (position == groupName) {
				holder.groupLayout.setVisibility(View.VISIBLE);
				holder.groupName
						.setText(details.get(position).getSP_NAME());
			} else {
				holder.groupLayout.setVisibility(View.GONE);
			}
			holder.itemName.setText(details.get(position).getSPI_NAME());
			return convertView;
		}

		/**
		 * 获取组名称
		 */
		public String getGroupName(int position) {
			String groupName = details.get(position)
					.getSP_NAME();
			if (groupName.trim().equals(""))
				return "";
			return groupName;
		}

		/**
		 * 组名称对应的第一次出现的位置
		 */
		public int findGroupIndex(String groupName) {
			if (!groupName.equals("")) {
				for (int i = 0; i < getCount(); i++) {
					String currentGroupName = details
							.get(i).getSP_NAME();
					if(currentGroupName.equals(""))
						continue;
					
					if (currentGroupName.equals(groupName)) {
						return i;
					}
				}

			}
			return -1;
		}

		class ServiceDetailViewHolder {
			LinearLayout groupLayout;
			TextView groupName;
			TextView itemName;
		}
	}
}
